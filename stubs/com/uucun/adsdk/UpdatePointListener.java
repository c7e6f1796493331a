/* Stand-in for the Appjoy offer-wall SDK (not served by a registry here). */
package com.uucun.adsdk;

public interface UpdatePointListener {
	void onError(String msg);

	void onSuccess(String unit, int total);
}
