/*
 * Wraps AdMob banner and interstitial ads and reports their events to Umeng analytics. showAds
 * builds a banner, attaches a listener that logs each lifecycle event, loads it, and adds it to
 * the given layout. initIntersAd has to run before showInterAd: it creates the shared static
 * interstitial and starts loading it, and its close listener finishes the activity that created
 * it. showInterAd shows the ad if it has loaded and otherwise finishes the activity passed in, so
 * either way that activity ends.
 */
package com.bradarel.conf;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

public class Ids {

	public static final String ID_ADMOB = "ca-app-pub-0000000000000000/0000000000";
	public static final String ID_ADMOB_INTERS = "ca-app-pub-0000000000000000/1111111111";
	public static final String PACKEAGE_NAME = "com.bradarel.games.puzzle.ArchitectureWorld";
	public static final int price = 10;

	/**
	 * One shared interstitial, replaced each time initIntersAd runs while isShowInterAd is true.
	 */
	public static InterstitialAd mInterstitialAd = null;
	/**
	 * When false, initIntersAd creates nothing and showInterAd always takes the finish path.
	 */
	public static boolean isShowInterAd = true;

	/**
	 * Returns the banner so the caller can destroy it later; by then it is already added to appear
	 * at wrap_content size.
	 */
	public static AdView showAds(final Activity content, LinearLayout appear) {
		AdView mAdView = new AdView(content);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(ID_ADMOB);

		// set listener
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				MobclickAgent.onEvent(content, "admobOnAdLoaded");
				Log.d(GlobleData.TAG, "admobOnAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Known AdRequest codes are mapped to names for the analytics event; any other
				// code is reported as "unkown".
				String errorReason = "unkown";
				switch (errorCode) {
				case AdRequest.ERROR_CODE_INTERNAL_ERROR:
					errorReason = "ERROR_CODE_INTERNAL_ERROR";
					break;
				case AdRequest.ERROR_CODE_INVALID_REQUEST:
					errorReason = "ERROR_CODE_INVALID_REQUEST";
					break;
				case AdRequest.ERROR_CODE_NETWORK_ERROR:
					errorReason = "ERROR_CODE_NETWORK_ERROR";
					break;
				case AdRequest.ERROR_CODE_NO_FILL:
					errorReason = "ERROR_CODE_NO_FILL";
					break;
				default:
					break;
				}
				MobclickAgent.onEvent(content, "admobOnAdFailedToLoad",
						errorReason);
				Log.d(GlobleData.TAG, "admobOnAdFailedToLoad:" + errorReason);
			}

			@Override
			public void onAdOpened() {
				MobclickAgent.onEvent(content, "admobOnAdOpened");

				Log.d(GlobleData.TAG, "admobOnAdOpened");
			}

			@Override
			public void onAdClosed() {
				MobclickAgent.onEvent(content, "admobOnAdClosed");

				Log.d(GlobleData.TAG, "admobOnAdClosed");
			}

			@Override
			public void onAdLeftApplication() {
				MobclickAgent.onEvent(content, "admobOnAdLeftApplication");

				Log.d(GlobleData.TAG, "admobOnAdLeftApplication");
			}
		});
		AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);
		appear.addView(mAdView,
				new android.widget.LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));

		return mAdView;
	}

	public static void initIntersAd(final Activity content) {
		if (isShowInterAd) {
			Log.d(GlobleData.TAG, "initIntersAd");
			mInterstitialAd = new InterstitialAd(content);
			mInterstitialAd.setAdUnitId(ID_ADMOB_INTERS);
			mInterstitialAd.setAdListener(new AdListener() {
				// Closing the ad finishes the activity given to initIntersAd, which may differ
				// from the one that later called showInterAd.
				public void onAdClosed() {
					content.finish();

				}
			});

			AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
					.build();
			mInterstitialAd.loadAd(adRequest);
			Log.d(GlobleData.TAG, "initIntersAd finish");
		}
	}

	public static void showInterAd(Activity content) {
		// All three checks are needed: the flag, the ad having been created, and the ad having
		// loaded; if any fails, the else branch runs.
		if (isShowInterAd && (mInterstitialAd != null)
				&& (mInterstitialAd.isLoaded())) {
			Log.d(GlobleData.TAG, "showInterAd");
			MobclickAgent.onEvent(content, "showInterAd");

			mInterstitialAd.show();
		} else {
			Log.d(GlobleData.TAG, "not showInterAd");

			MobclickAgent.onEvent(content, "missInterAd");
			// With no ad to show, the activity finishes at once, the same way it would after the
			// ad closed.
			content.finish();
		}
	}
}
