/*
 * A full-screen portrait activity that shows only the pictures whose stored progress is above
 * zero, in an endlessly scrolling Gallery, with options to save the selected picture as a JPEG or
 * set it as wallpaper. onCreate runs init and then loadViews. init reads progress through
 * GlobleData and builds posInfo, the list of unlocked picture indexes, and loadViews wires up the
 * gallery and the banner. The selection listener turns a virtual gallery position into nowIds
 * through posInfo, and every menu action works on nowIds. GlobleData.filelist must already be
 * filled.
 */
package com.bradarel.games.puzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradarel.conf.Config;
import com.bradarel.conf.GlobleData;
import com.bradarel.conf.Ids;
import com.bradarel.hackpuzzle.R;
import com.bradarel.pipeline.ads.AdsManager;
import com.bradarel.pipeline.gold.GoldNotifier;
import com.bradarel.pipeline.param.ParamManager;
import com.bradarel.util.device.CYManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GalleryShow extends Activity implements GoldNotifier {

	/**
	 * Folder for saved JPEGs, separate from GlobleData.BASE_DIR.
	 */
	protected static final String BASE_DIR = "/sdcard/BradarelPuzzle/";

	private Gallery gallery = null;

	protected LinearLayout layout = null;
	protected TextView tv = null;

	protected int Width = 320;
	/**
	 * Index into GlobleData.filelist of the selected picture; it stays 0 until the gallery reports
	 * a selection.
	 */
	protected int nowIds = 0;
	protected int[] levelInfo = null;
	/**
	 * Maps a gallery slot to a filelist index, e.g. levelInfo {0,3,0,1} gives posInfo {1,3}.
	 */
	protected int[] posInfo = null;
	protected int countLevel = 0;
	protected SharedPreferences saveHandle = null;

	protected LinearLayout adLayout = null;
	protected View adView = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		loadViews();
	}

	/**
	 * Runs before loadViews calls setContentView, which requestWindowFeature requires.
	 */
	private void init() {
		// 静态初始化,读取gold标志位
		if (GlobleData.USE_GOLD_ONLINE_SWITCH) {
			GlobleData.USE_MORE = ParamManager.getGoldStatus(null, this,
					GlobleData.versionCode);
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 设置屏幕显示方位
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Width = CYManager.getScreenSize(this).nWidth;

		// 读取分数
		saveHandle = getSharedPreferences(GlobleData.SAVE_HANDLE,
				MODE_PRIVATE);

		levelInfo = GlobleData.getLevlInfo(saveHandle);
		countLevel = GlobleData.countLevel(levelInfo);
		posInfo = new int[countLevel];
		// Fills posInfo in ascending order; j never passes countLevel because both use the same >0
		// test.
		for (int i = 0, j = 0; i < levelInfo.length; i++) {
			if (levelInfo[i] > 0) {
				posInfo[j++] = i;
			}
		}
		nowIds = 0;
	}

	private void loadViews() {
		setContentView(R.layout.gallery);

		tv = (TextView) findViewById(R.id.tv);

		gallery = (Gallery) findViewById(R.id.gallery);
		// With nothing unlocked, the placeholder text is shown and the gallery gets no adapter, so
		// no modulo by a zero posInfo.length runs.
		if (countLevel == 0) {
			tv.setVisibility(View.VISIBLE);
			gallery.setVisibility(View.GONE);
		} else {
			gallery.setVisibility(View.VISIBLE);
			tv.setVisibility(View.GONE);
			gallery.setAdapter(new ImageAdapter(this));
			// Starting at 1000 of the Integer.MAX_VALUE positions lets the user scroll both ways;
			// with 3 pictures, position 1000 maps to posInfo[1].
			gallery.setSelection(1000);
		}
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				int which = position % posInfo.length;
				nowIds = posInfo[which];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		adLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
		// The banner is shown when the switch is off, or when it is on and ParamManager reports
		// ads as enabled.
		if (GlobleData.USE_AD_ONLINE_SWITCH == false
				|| (GlobleData.USE_AD_ONLINE_SWITCH && ParamManager
						.getAdsStatus(null, this, GlobleData.versionCode))) {
			adView = Ids.showAds(this, adLayout);
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false shows no menu when there are no pictures to act on.
		if (countLevel == 0) {
			return false;
		}
		MenuInflater inflater = getMenuInflater();
		// Only the menu_gallery layout is inflated when USE_MORE is set; otherwise the nomore
		// layout is used.
		if (GlobleData.USE_MORE) {
			inflater.inflate(R.menu.menu_gallery, menu);
		} else {
			inflater.inflate(R.menu.menu_gallery_nomore, menu);

		}
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bRet;

		switch (item.getItemId()) {
		case R.id.menu_save:
			save(nowIds);
			bRet = true;
			break;

		case R.id.menu_wallpaper:
			showWallpaperDialog();
			bRet = true;
			break;
		case R.id.menu_more:
			GlobleData.more(this);
			bRet = true;
			break;
		default:
			bRet = false;
			break;
		}

		return bRet;
	}

	protected void showWallpaperDialog() {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setMessage(getBaseContext().getResources().getString(
				R.string.set_wallpaper_check));
		ad.setCancelable(true);
		ad.setPositiveButton(getBaseContext().getResources().getString(
				(R.string.positive)), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				GlobleData.setWallPaper(GalleryShow.this, nowIds);
			}
		});
		ad.setNegativeButton(
				getBaseContext().getResources().getString(
						(R.string.negative)),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		ad.show();
	}

	/**
	 * Needs an SD card, decodes the asset, and writes it at JPEG quality 100. Errors while
	 * decoding are ignored and the write still runs; errors while writing show a toast and return
	 * before the path dialog.
	 */
	private void save(int id) {
		if (!CYManager.checkSDCard()) {
			Toast.makeText(
					this,
					getBaseContext().getResources().getString(
							R.string.save_error_sd), Toast.LENGTH_SHORT)
					.show();
			return;
		}

		Bitmap bm = null;

		try {
			InputStream is = getAssets().open(
					GlobleData.PATH_IMAGES + "/" + GlobleData.filelist[id]);
			bm = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e1) {
		}
		// The millisecond timestamp gives each save a new file name in BASE_DIR.
		String outpath = BASE_DIR + System.currentTimeMillis() + ".jpg";
		FileOutputStream out;
		File dir = new File(BASE_DIR);
		dir.mkdirs();
		File file = new File(outpath);
		try {
			file.createNewFile();
			out = new FileOutputStream(file);
			try {
				bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			} finally {
				// The finally block closes the stream even if compress or flush throws.
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(
					this,
					getBaseContext().getResources().getString(
							R.string.save_error_comm), Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// The message shows the saved path with "/mnt" in front of it.
		showPathDialog(getBaseContext().getResources().getString(
				R.string.save_ok)
				+ "/mnt" + outpath);
	}

	private void showPathDialog(String what) {
		new AlertDialog.Builder(this)
				.setMessage(what)
				.setCancelable(false)
				.setPositiveButton(
						getBaseContext().getResources().getString(
								(R.string.btn_ok)),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).show();
	}

	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	protected void onDestroy() {
		// Releases the banner before super.onDestroy; adView is null if the ad switch kept the
		// banner from being created.
		AdsManager.destoryAds(Config.getOffer(), adView, this);
		super.onDestroy();
	}

	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			// A near-unbounded count makes the gallery look circular; getView wraps each position
			// with modulo.
			return Integer.MAX_VALUE;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Wraps the virtual position onto posInfo, so with 2 pictures position 5 shows
			// posInfo[1].
			int which = position % posInfo.length;
			ImageView i = new ImageView(mContext);

			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inSampleSize = 2;
			Bitmap bmp = null;
			try {
				InputStream is = getAssets().open(
						GlobleData.PATH_IMAGES + "/"
								+ GlobleData.filelist[posInfo[which]]);
				bmp = BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
			}
			i.setImageBitmap(bmp);
			// Each cell is the screen width wide and 1.5 times that tall, so a width of 480 gives
			// 480 by 720.
			i.setLayoutParams(new Gallery.LayoutParams(Width, (int) (Width * 1.5f)));
			i.setScaleType(ImageView.ScaleType.FIT_CENTER);
			return i;

		}
	}

	/**
	 * Both GoldNotifier callbacks are empty here.
	 */
	@Override
	public void notifyUpdate(int what) {
	}

	@Override
	public void notifyFailed(String errorMessage) {
	}
}
