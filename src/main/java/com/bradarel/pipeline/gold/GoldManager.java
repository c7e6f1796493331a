package com.bradarel.pipeline.gold;

import android.app.Activity;

import com.uucun.adsdk.UUAppConnect;
import com.waps.AppConnect;

/**
 * Reaches the offer wall chosen by the offer, keeps the last coin total it reports and hands each
 * result on to the activity that asked, when that activity is a GoldNotifier.
 */
public class GoldManager implements InnerNotifier {
	public static final int OFFER_WAPS = 0;
	public static final int OFFER_APPJOY = 1;

	private int icon = 0;
	private int gold = 0;
	private Activity activity = null;

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getGold() {
		return gold;
	}

	public void showOffer(int offer, Activity a) {
		// The last caller is kept so the asynchronous result reaches it. A later call replaces it.
		activity = a;
		// Any offer other than OFFER_APPJOY goes to Waps.
		if (OFFER_APPJOY == offer) {
			UUAppConnect.getInstance(a).showOffers();
		} else {
			AppConnect.getInstance(a).showOffers(a);
		}
	}

	public void spendGold(int offer, Activity a, int amount) {
		activity = a;
		if (OFFER_APPJOY == offer) {
			UUAppConnect.getInstance(a).spendPoints(amount, new AppjoyAgent(this));
		} else {
			AppConnect.getInstance(a).spendPoints(amount, new WapsAgent(this));
		}
	}

	@Override
	public void notifyUpdate(String coinName, int totalCoin) {
		// The wall reports the new total, not the change, so it is stored as is.
		gold = totalCoin;
		// An activity that is not a GoldNotifier gets nothing, though gold still updates.
		if (activity instanceof GoldNotifier) {
			((GoldNotifier) activity).notifyUpdate(totalCoin);
		}
	}

	@Override
	public void notifyFailed(String err) {
		if (activity instanceof GoldNotifier) {
			((GoldNotifier) activity).notifyFailed(err);
		}
	}
}
