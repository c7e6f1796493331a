/*
 * Holds app-wide static state and helpers for a picture puzzle: screen size, the list of asset
 * pictures, and per-picture progress kept in SharedPreferences. init has to run before the methods
 * that use filelist, because initImages fills filelist and the progress helpers take their array
 * sizes and bounds from it. Progress for each picture is stored under a key made by appending its
 * index to LEVEL_INFO. The remaining methods open the market page, show offers, or set an asset
 * picture as the wallpaper.
 */
package com.bradarel.conf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.bradarel.hackpuzzle.R;
import com.bradarel.util.device.CYManager;

import java.io.IOException;
import java.io.InputStream;

public class GlobleData {

	// *************************************************************/
	// ****************** setting ******************************/
	// *************************************************************/

	public static final String BASE_DIR = "/sdcard/S_Puzzle/";
	/**
	 * Prefix for the per-picture progress keys; the getters and setters append the index, so the
	 * first picture uses LEVEL_INFO + "0".
	 */
	protected static final String LEVEL_INFO = "com.bradarel.games.puzzle.Train.Cherry.gm.LEVEL_INFO";
	protected static final String LEVEL_SELECT = "com.bradarel.games.puzzle.Train.Cherry.gm.LEVEL_SELECT";
	public static final String PATH_IMAGES = "images";
	protected static final String LAST_PLAY = "com.bradarel.games.puzzle.Train.Cherry.gm.LAST_PLAY";
	protected static final boolean IS_UNLOCK = false;
	public static final String SAVE_HANDLE = "com.bradarel.games.puzzle.Train.Cherry.gm.SAVE_HANDLE";
	public static final int DEFAULT_LEVEL = 1;
	public static final String versionCode = "2010";
	public static final String TAG = "trace";

	// *************************************************************/
	// ****************** init ******************************/
	// *************************************************************/

	public static boolean isInit = false;
	public static boolean USE_MORE = false;
	public static boolean USE_AD_ONLINE_SWITCH = false;
	public static boolean USE_GOLD_ONLINE_SWITCH = false;

	public static int isMute = 1;
	public static float Width = 0;
	public static float Height = 0;
	public static SurfaceHolder scoreHolder = null;
	public static Activity nowActive = null;

	/**
	 * Trimmed asset names under images that start with "p", in the order AssetManager.list
	 * returned them; an index into this array is the picture id used by progress keys, wallpaper
	 * and the gallery.
	 */
	public static String[] filelist = null;

	/**
	 * The isInit flag makes later calls do nothing, so Width, Height and filelist come from the
	 * first Activity passed in.
	 */
	public static void init(Activity a) {
		if (false == isInit) {
			Width = CYManager.getScreenSize(a).nWidth;
			Height = CYManager.getScreenSize(a).nHeight;

			initImages(a);

			isInit = true;
		}
	}

	/**
	 * Makes two passes: the first counts matching names so the array has the exact size, and the
	 * second copies them in. Names are trimmed before the empty and "p" checks. If listing throws
	 * IOException, filelist keeps its previous value. For example, ["p1.jpg","bg.png","p2.jpg"]
	 * gives ["p1.jpg","p2.jpg"].
	 */
	public static void initImages(Activity a) {
		try {
			int tilecount = 0;
			int index = 0;
			String[] FileList = a.getAssets().list("images");
			for (int i = 0; i < FileList.length; i++) {
				if ((!"".equals(FileList[i].trim()))
						&& (FileList[i].trim().startsWith("p"))) {
					tilecount++;
				}
			}
			filelist = new String[tilecount];
			for (int i = 0; i < FileList.length; i++) {
				if ((!"".equals(FileList[i].trim()))
						&& (FileList[i].trim().startsWith("p"))) {
					filelist[index++] = FileList[i].trim();
				}
			}
			Log.d(TAG, "pic size: " + filelist.length);

		} catch (IOException e) {
		}
	}

	/**
	 * Writes a full progress array in which only indexes 1 and 3 are 1, so every other stored
	 * entry becomes 0; filelist needs at least four entries.
	 */
	protected static void unLockPic(SharedPreferences saveHandle) {
		int target[] = new int[filelist.length];
		target[1] = 1;
		target[3] = 1;
		setLevelInfo(saveHandle, target);
	}

	public static int getLastPlay(SharedPreferences saveHandle) {
		// Returns 0 when nothing has been saved yet.
		return saveHandle.getInt(LAST_PLAY, 0);
	}

	public static void setLastPlay(SharedPreferences saveHandle, int lastPlay) {
		// Values above filelist.length are dropped, but equality is accepted: with 10 pictures, 10
		// is stored and 11 is not.
		if (lastPlay <= filelist.length) {
			SharedPreferences.Editor e = saveHandle.edit();
			e.putInt(LAST_PLAY, lastPlay);
			e.commit();
		}
	}

	/**
	 * Reads key LEVEL_INFO+i for each picture, with 0 for missing keys; callers treat any value
	 * above 0 as an available picture.
	 */
	public static int[] getLevlInfo(SharedPreferences saveHandle) {
		int target[] = new int[filelist.length];
		for (int i = 0; i < filelist.length; i++) {
			target[i] = saveHandle.getInt(LEVEL_INFO + i, 0);
		}
		return target;
	}

	/**
	 * levelInfo must be at least filelist.length long; every entry goes through one editor and is
	 * committed synchronously.
	 */
	public static void setLevelInfo(SharedPreferences saveHandle,
			int[] levelInfo) {
		SharedPreferences.Editor e = saveHandle.edit();
		for (int i = 0; i < filelist.length; i++) {
			e.putInt(LEVEL_INFO + i, levelInfo[i]);
		}
		e.commit();
	}

	public static float getTextHeight(Paint p) {
		Paint.FontMetrics fm = p.getFontMetrics();
		// Measures from ascent, which is negative, down to bottom: ascent -20 and bottom 5 give
		// 25.
		return fm.bottom - fm.ascent;
	}

	/**
	 * Counts entries greater than 0, so {0,2,1,0} gives 2.
	 */
	public static int countLevel(int[] levelInfo) {
		int ret = 0;
		for (int i = 0; i < levelInfo.length; i++) {
			if (levelInfo[i] > 0) {
				ret++;
			}
		}
		return ret;
	}

	// **** **** **** **** **** util **** **** **** **** **** ****//

	public static void more(Activity a) {
		Config.gm.showOffer(Config.getGoldOffer(), a);
	}

	/**
	 * Any exception here, such as no app being able to open the market URI, is swallowed.
	 */
	public static void rateit(Activity a) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			StringBuffer sb = new StringBuffer();
			sb.append("market://search?q=pname:");
			sb.append("com.bradarel.games.puzzle.Train.Cherry.gm");
			intent.setData(Uri.parse(sb.toString()));
			a.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * Decodes the whole asset to a Bitmap before setting it; whatIDs indexes filelist. On
	 * IOException the trace is printed and no toast is shown.
	 */
	public static void setWallPaper(Activity a, int whatIDs) {
		String picname = filelist[whatIDs];
		Bitmap b;
		try {
			InputStream open = a.getAssets().open("images/" + picname);
			b = BitmapFactory.decodeStream(open);
			open.close();
			a.setWallpaper(b);
			Toast.makeText(
					a,
					a.getBaseContext().getResources()
							.getString(R.string.set_wallpaper_success),
					Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static int getLevel(SharedPreferences saveHandle) {
		// Reads the bare LEVEL_INFO key with no index suffix and defaults to DEFAULT_LEVEL, which
		// is 1.
		return saveHandle.getInt(LEVEL_INFO, DEFAULT_LEVEL);
	}

	/**
	 * Streams the asset straight to setWallpaper without decoding it; a null name returns without
	 * doing anything.
	 */
	public static void setWallPaper(Activity a, String picname) {
		if (null == picname) {
			return;
		}
		try {
			InputStream open = a.getAssets().open("images/" + picname);
			a.setWallpaper(open);
			open.close();
			Toast.makeText(
					a,
					a.getBaseContext().getResources()
							.getString(R.string.set_wallpaper_success),
					Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
