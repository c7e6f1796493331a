/* Stand-in for the AdMob SDK (not served by a registry here): shows no ad, reports as if one loaded. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
