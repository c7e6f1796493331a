/*
 * Callback for a coin total alone, without the currency name InnerNotifier carries.
 */
package com.bradarel.pipeline.gold;

public interface GoldNotifier {
	void notifyUpdate(int totalCoin);
	void notifyFailed(String err);
}
