package com.bradarel.pipeline.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Releases the banner that the chosen ad network built.
 */
public class AdsManager {
	public static final int OFFER_ADMOB = 0;

	public static void destoryAds(int offer, View adView, Activity a) {
		// Only an AdMob banner is destroyed. Any other offer, or a null view, does nothing.
		if (OFFER_ADMOB == offer && adView != null) {
			((AdView) adView).destroy();
		}
	}
}
