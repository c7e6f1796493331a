/* Stand-in for the AdMob SDK (not served by a registry here): shows no ad, reports as if one loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdListener listener = new AdListener() {
	};

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	public void loadAd(AdRequest request) {
		// This reports loaded at once, while AdMob loads asynchronously.
		listener.onAdLoaded();
	}

	public void destroy() {
	}
}
