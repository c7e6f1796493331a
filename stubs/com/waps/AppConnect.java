/*
 * Stand-in for the Waps offer-wall SDK (not served by a registry here): no offer wall is shown and
 * the balance starts at 0; only awardPoints, which tests call, adds points.
 */
package com.waps;

import android.content.Context;
import android.util.Log;

public class AppConnect {
	private static final String CURRENCY = "gold";
	private static AppConnect instance = null;

	private int points = 0;

	public static synchronized AppConnect getInstance(Context c) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void showOffers(Context c) {
		Log.d("AppConnect", "showOffers");
	}

	public synchronized void awardPoints(int amount, UpdatePointsNotifier notifier) {
		points += amount;
		notifier.getUpdatePoints(CURRENCY, points);
	}

	public synchronized void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount > points) {
			notifier.getUpdatePointsFailed("not enough " + CURRENCY);
			return;
		}
		points -= amount;
		notifier.getUpdatePoints(CURRENCY, points);
	}
}
