/*
 * Runs the full-screen portrait main menu with start, gallery and an optional "more" entry.
 * onCreate first builds the scaled background, button bitmap, text paint and click sound, then
 * inflates the layout, whose WelcomeView reads those fields to size itself and draw. Taps in
 * WelcomeView call goList, goGallery or more. Back and the exit dialog show an interstitial ad,
 * and onDestroy releases the ads and the sound pool.
 */
package com.bradarel.games.puzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bradarel.conf.Config;
import com.bradarel.conf.GlobleData;
import com.bradarel.conf.Ids;
import com.bradarel.hackpuzzle.R;
import com.bradarel.pipeline.ads.AdsManager;
import com.bradarel.pipeline.gold.GoldNotifier;
import com.bradarel.pipeline.param.ParamManager;
import com.bradarel.util.device.CYManager;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Welcome extends Activity implements GoldNotifier {
	protected final static float WIDTH = 320; 
	protected final static float HEIGHT = 480;
	protected float Width = 0;
	protected float Height = 0;
	protected WelcomeView wv = null;
	protected Paint pButton = null;
	protected Bitmap background = null;
	protected Bitmap button = null;
	protected Paint.FontMetrics fontMetrics = null;
	
	private SoundPool soundPool = null;
	private int soundClick = -1;
	private boolean isFirstLoad = true;

	protected View adView = null;
	protected LinearLayout adLayout = null;

   @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// init must precede loadViews, because WelcomeView measures from Width and Height and
		// draws with background, button and pButton.
		init();
		loadViews();
	    Log.d(GlobleData.TAG,"welcome onCreate");
	}
	
 	private void init()
 	{
 		GlobleData.init(this);
        Ids.initIntersAd(this);
        Config.gm.setIcon(R.drawable.icon);
        // With the online switch on, the remote gold status decides whether the "more" button and
        // dialog option appear.
        if(GlobleData.USE_GOLD_ONLINE_SWITCH)
        {
         GlobleData.USE_MORE = ParamManager.getGoldStatus(null, this, GlobleData.versionCode);
        }
		Width = CYManager.getScreenSize(this).nWidth;
		Height = CYManager.getScreenSize(this).nHeight;
		
		Bitmap temp = null;
		try {
			// A random puzzle image is stretched to the full screen size, ignoring its aspect
			// ratio.
			InputStream is = getAssets().open("images/"+GlobleData.filelist[new Random().nextInt(GlobleData.filelist.length)]);
			temp = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {}
		Matrix matrix = new Matrix();
		matrix.postScale(Width/temp.getWidth(),Height/temp.getHeight());
		background = Bitmap.createBitmap(temp, 0, 0,temp.getWidth(), temp.getHeight(), matrix, true);
		
		// Buttons are scaled to 4/5 of the screen width and 1/9 of its height.
		float buttonWidth=Width*4/5;
		float buttonHeight=Height/9;
    
		temp =((BitmapDrawable)getResources().getDrawable(R.drawable.button_gray)).getBitmap();
  	    Matrix matrix1 = new Matrix();
  	    matrix1.postScale(buttonWidth/temp.getWidth(),buttonHeight/temp.getHeight());
  	    button = Bitmap.createBitmap(temp, 0, 0,temp.getWidth(), temp.getHeight(), matrix1, true);
  	    
  	    pButton=new Paint(Paint.ANTI_ALIAS_FLAG);
  	    pButton.setTextSize(25);
  	    pButton.setColor(getResources().getColor(R.color.button));
  	    // The paint's text height at size 25 is measured, and the size is scaled by the
  	    // button-to-text height ratio so labels fill about 80% of the button height.
  	    float suitableTextSize = 25*(button.getHeight()/GlobleData.getTextHeight(pButton))*0.8f;
  	    pButton.setTextSize(suitableTextSize);
  	    fontMetrics=pButton.getFontMetrics();
  	    
        // Up to 10 simultaneous streams on the system stream; the click sound is loaded once and
        // played by ID.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM,5);
 		soundClick = soundPool.load(this,R.raw.click,0);
	}
 	private void playSound()
    {
         // The click plays only when isMute is zero or more.
         if(GlobleData.isMute>=0)
         soundPool.play(soundClick, 1, 1, 0, 0, 1);
    }
    
    private void loadViews() { 	

     setContentView(R.layout.welcome);
     
     wv = (WelcomeView)findViewById(R.id.wv);
        
     adLayout = (LinearLayout)findViewById(R.id.AdLinearLayout);
 
     adView=Ids.showAds(this, adLayout);
    }
    
    /**
     * Opens the puzzle screen on top of this one; the menu stays on the back stack.
     */
    protected void goList()
    {
        MobclickAgent.onEvent(this, "clickPuzzle");
        playSound();
        Intent intent=new Intent(this,Puzzle.class);  
        startActivity(intent);
    }
    
    protected void goGallery()
    {
        MobclickAgent.onEvent(this, "clickGallery");
        playSound();
        Intent intent=new Intent(this,GalleryShow.class);  
        startActivity(intent);
    }
    
    /**
     * Only plays the click, and only when USE_MORE is set.
     */
    protected void more() {
        if(GlobleData.USE_MORE)
        {
             playSound();
        }
    }
    protected void showExitDialog()
    {
        MobclickAgent.onEvent(this, "showExit");
        AlertDialog.Builder ad=new AlertDialog.Builder(this);  
        ad.setMessage(Welcome.this.getBaseContext().getResources().getString(R.string.exit));  
        ad.setCancelable(true);
        // Confirming exit only records an event and shows the interstitial ad; this activity is
        // not finished here.
        ad.setPositiveButton(Welcome.this.getBaseContext().getResources().getString(R.string.positive), new DialogInterface.OnClickListener(){

                 @Override
                 public void onClick(DialogInterface dialog, int id) {
                     MobclickAgent.onEvent(Welcome.this, "clickExit");
                     Ids.showInterAd(Welcome.this); //退出时显示插屏广告
                 }
                 
             });
        // The "more" option is added only when USE_MORE is set.
        if(GlobleData.USE_MORE)
        {
         ad.setNegativeButton(Welcome.this.getBaseContext().getResources().getString(R.string.menu_more), new DialogInterface.OnClickListener() {   
                 @Override   
                 public void onClick(DialogInterface dialog, int id) {   
                  more();
                 }
                 
             });
        }
        ad.show();
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back is consumed to show the interstitial ad, so the default finish does not happen
		// here.
		if (keyCode == KeyEvent.KEYCODE_BACK)//返回程序
		{
			Ids.showInterAd(this); //退出时显示插屏广告
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		// Ads and the sound pool are released before super.onDestroy.
		AdsManager.destoryAds(Config.getOffer(), adView, this);
		soundPool.release();
		super.onDestroy();
	    Log.d(GlobleData.TAG,"welcome onDestroy");
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	    Log.d(GlobleData.TAG,"welcome onPause");
	}
	@Override 
	protected void onResume() { 
		super.onResume(); 
		MobclickAgent.onResume(this);	
		Log.d(GlobleData.TAG,"welcome onResume");
		// isFirstLoad is per instance, so only the first resume after creation logs
		// "showWelcomeFirst"; later resumes log "showWelcome".
		if(isFirstLoad)
        {
         isFirstLoad=false;
         Log.d(GlobleData.TAG,"welcome first");
         MobclickAgent.onEvent(this, "showWelcomeFirst");
        }
        else
        {
         Log.d(GlobleData.TAG,"welcome");
         MobclickAgent.onEvent(this, "showWelcome");
        }
	} 
	@Override
 	public void notifyUpdate(int coins) {} //暂无
 	@Override
 	public void notifyFailed(String msg) {} //暂无
}
