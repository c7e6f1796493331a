/*
 * Stand-in for the Appjoy offer-wall SDK (not served by a registry here): no offer wall is shown,
 * and the balance is 0, so every spend fails.
 */
package com.uucun.adsdk;

import android.content.Context;
import android.util.Log;

public class UUAppConnect {
	private static UUAppConnect instance = null;

	public static synchronized UUAppConnect getInstance(Context c) {
		if (instance == null) {
			instance = new UUAppConnect();
		}
		return instance;
	}

	public void showOffers() {
		Log.d("UUAppConnect", "showOffers");
	}

	public void spendPoints(int amount, UpdatePointListener listener) {
		listener.onError("not enough points");
	}
}
