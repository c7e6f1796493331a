/* Stand-in for the AdMob SDK (not served by a registry here): shows no ad, reports as if one loaded. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener = new AdListener() {
	};
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		// This closes at once, while a real ad closes on dismissal.
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
