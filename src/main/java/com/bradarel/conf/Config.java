package com.bradarel.conf;

import com.bradarel.pipeline.ads.AdsManager;
import com.bradarel.pipeline.gold.GoldManager;

/**
 * Picks the gold offer wall and the ad network this build uses.
 */
public class Config {
	/**
	 * This one instance is shared app-wide, so its kept coin total is shared too.
	 */
	public static GoldManager gm = new GoldManager();

	public static int getGoldOffer() {
		return GoldManager.OFFER_WAPS;
	}

	public static int getOffer() {
		return AdsManager.OFFER_ADMOB;
	}
}
