package com.bradarel.pipeline.param;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Reads the online switches from the analytics online parameters: a switch is off for a version
 * only when its parameter reads "off".
 */
public class ParamManager {
	protected static final String ADS_STATUS = "ads_status";
	protected static final String GOLD_STATUS = "gold_status";

	public static boolean getAdsStatus(String name, Context c, String version) {
		return getStatus(null == name ? ADS_STATUS : name, c, version);
	}

	public static boolean getGoldStatus(String name, Context c, String version) {
		return getStatus(null == name ? GOLD_STATUS : name, c, version);
	}

	private static boolean getStatus(String name, Context c, String version) {
		// A null name falls back to the default key, e.g. "ads_status_" + version. A missing
		// value, or one other than exactly "off", keeps the switch on.
		return !"off".equals(MobclickAgent.getConfigParams(c, name + "_" + version));
	}
}
