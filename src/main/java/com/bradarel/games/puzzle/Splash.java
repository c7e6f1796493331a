/*
 * Shows two randomly chosen puzzle images as a splash sequence on white in portrait, then opens
 * the welcome menu. The inherited sequence calls notifyOver when it ends, which starts Welcome and
 * finishes this activity so Back does not return here. Resume and pause are reported to the
 * analytics agent.
 */
package com.bradarel.games.puzzle;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;

import com.bradarel.LegoBoxes.Activities.SplashSequence;
import com.bradarel.LegoBoxes.Interface.SplashOverListener;
import com.bradarel.conf.GlobleData;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Splash extends SplashSequence implements SplashOverListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		init();
		start();
	}
	private void init()
	{
		setListener(this);
		setBackgroundColor(Color.WHITE);
		
		// Must run before filelist is read for the logo picks.
		GlobleData.init(this);
		Bitmap bm = null;
		// The two picks are independent, so both logos can be the same image.
		String logo_1 = GlobleData.filelist[new Random().nextInt(GlobleData.filelist.length)];
		String logo_2 = GlobleData.filelist[new Random().nextInt(GlobleData.filelist.length)];
		try {
			// When an open fails, the catch leaves bm as it was: null for the first logo, or the
			// first logo's bitmap for the second.
			InputStream is = getAssets().open("images/"+logo_1);
			bm = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
		}
		addLogo(new BitmapDrawable(bm));
		try {
			InputStream is = getAssets().open("images/"+logo_2);
			bm = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
		}
		addLogo(new BitmapDrawable(bm));
	}
	@Override
	public void notifyOver() {
		Log.d(GlobleData.TAG,"notifyOver");
		Intent intent = new Intent();
		intent.setClass(this, Welcome.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack.
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);	
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
