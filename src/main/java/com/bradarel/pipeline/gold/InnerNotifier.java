/*
 * Shared sink that both SDK adapters forward named coin totals or failures into.
 */
package com.bradarel.pipeline.gold;

public interface InnerNotifier {
	void notifyUpdate(String coinName,int totalCoin);
	void notifyFailed(String err);
}
