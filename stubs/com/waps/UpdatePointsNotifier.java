/* Stand-in for the Waps offer-wall SDK (not served by a registry here). */
package com.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
