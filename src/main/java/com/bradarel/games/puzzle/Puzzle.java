/*
 * Runs a portrait, full-screen picture puzzle that swaps tiles: init sizes the bitmaps for
 * buttons, arrows and the bottom bar to the screen, and createShowPic loads the current level's
 * asset image into ShowPic, in grayscale until the level is cleared. newGame cuts the image into a
 * 5×4 grid, shuffles the pieces into PuzzleMap and switches showMode; PuzzleView reads these
 * fields to draw and calls back into newGame, prevLevel, nextLevel, checkFinish and endGame.
 * Per-level cleared flags in levelInfo are saved through GlobleData into SharedPreferences. A gold
 * unlock queues the level in unlockList before spending, and notifyUpdate or notifyFailed takes it
 * back off.
 */
package com.bradarel.games.puzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.bradarel.util.img.CYImage;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class Puzzle extends Activity implements GoldNotifier {
	/** 竖屏模式宽度 */
	protected static final float BASE_WIDTH = 320;
	/** 竖屏模式高度 */
	protected static final float BASE_HEIGHT = 480;
	/** 当前屏幕宽度 */
	protected float Width = 0;
	/** 当前屏幕高度 */
	protected float Height = 0;
	/** 缩放比例 */
	protected float scaleX = 0;
	/** 信息栏高度 */
	protected float info_board_heigt = 0; 
	/** 拼图界面tile的宽度 */
	protected float tileWidth = 0;
	/** 拼图界面tile的高度 */
	protected float tileHeight = 0;
	/** 拼图的列 */
	protected static final int MAX_COL = 4;
	/** 拼图的行 */
	protected static final int MAX_ROW = 5;
	/**
	 * Pixels kept free at the bottom of the screen: Height is the screen height minus this, and
	 * the bottom bitmap is scaled to exactly this height.
	 */
	protected static final float AD_HEIGHT = 100;

	protected PuzzleView pv = null;
	protected BottomView bv = null;
	
	protected LinearLayout adLayout = null;
	
	protected View adView = null;
	
	/** 拼图图片 */
	protected Bitmap[][] PuzzleTiles = null;
	/**
	 * Current board: each cell's Tile holds whichever piece now sits there, and checkFinish
	 * compares it by reference with PuzzleTiles at the same index.
	 */
	protected Tile[][] PuzzleMap = null;
	/** 要显示的原图 */
	protected Bitmap ShowPic = null;
	
	/** 底部左按钮图像 */
	protected Bitmap left = null;
	/** 底部右按钮图像 */
	protected Bitmap right = null;
	/** 底部中间按钮图像 */
	protected Bitmap button = null;
	/** 底部中间按钮字体 */
	protected Paint pButton = null;
	
	/** 底部背景图 */
	protected Bitmap bottom = null;
	
	/** 按钮上文字的字模 */
	protected FontMetrics fontMetrics = null;
	
	/**
	 * Private preferences that hold the last played level and the levelInfo flags; it is opened in
	 * init before anything reads them.
	 */
	protected SharedPreferences saveHandle = null;
	
	/** 显示拼图界面 */
	protected static final int MODE_PUZZLE = 1;
	/** 显示图片列表界面 */
	protected static final int MODE_LIST = 0;
	
	/** 当前显示界面 */
	protected int showMode = MODE_LIST;
	
	/**
	 * Index into GlobleData.filelist for the level being shown or played.
	 */
	protected int level = 0;
	/** 关卡通关信息 */
	protected int[] levelInfo = null;
	
	/**
	 * Counts successful swaps; PuzzleView.exchangeTiles increments it and newGame resets it to 0.
	 */
	protected int steps = 0;

	/** 声音 */
	private SoundPool soundPool = null;
	/**
	 * These four are selectors for playSound, not SoundPool ids; the ids live in the soundXxx
	 * fields below.
	 */
	protected static final int SOUND_WIN = 0;
	protected static final int SOUND_MOVE = 1;
	protected static final int SOUND_CHANGE = 2;
	protected static final int SOUND_START = 3;
	
	/**
	 * Holds -1 until init stores the sample id that SoundPool.load returns.
	 */
	private int soundWin = -1;
	private int soundMove = -1;
	private int soundChange = -1;
	private int soundStart = -1;
	
	
	
	/** 暂存待解锁的关卡ID */
	private Queue<Integer> unlockList = new LinkedList<Integer>();
	/** 收到消息时结束游戏 */
	private Handler unLockHandler = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which loadViews calls next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // init has to run first: it fills Width and Height, which PuzzleView.onMeasure reads once
        // loadViews inflates the layout.
        init();
        loadViews();
	}
	
	private void loadViews() {
		setContentView(R.layout.main);
		pv = (PuzzleView) findViewById(R.id.pv);
		bv = (BottomView) findViewById(R.id.bv);
		adLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
		
		// Ads show when the online switch is off, or when it is on and ParamManager reports ads
		// enabled for this version code; otherwise adView stays null.
		if (!GlobleData.USE_AD_ONLINE_SWITCH || ParamManager.getAdsStatus(null, this, GlobleData.versionCode))
		{
			adView = Ids.showAds(this, adLayout);
		}
	}	
	
	private void init() {
		if (GlobleData.USE_GOLD_ONLINE_SWITCH)
		{
			// USE_MORE decides which menu resource onCreateOptionsMenu inflates.
			GlobleData.USE_MORE = ParamManager.getGoldStatus(null, this, GlobleData.versionCode);
		}
		
		Width = CYManager.getScreenSize(this).nWidth;
		// Removing AD_HEIGHT keeps the board and the list screen above the ad strip.
		Height = CYManager.getScreenSize(this).nHeight - AD_HEIGHT;	
		
		// Created inside onCreate, so it is bound to that thread's looper; notifyUpdate sends it a
		// message so endGame runs there.
		unLockHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				endGame();
			}
		};
		
		
		saveHandle = getSharedPreferences(GlobleData.SAVE_HANDLE, MODE_PRIVATE);
		level = GlobleData.getLastPlay(saveHandle);
		levelInfo = GlobleData.getLevlInfo(saveHandle);
		
		// Must come after Width, Height and levelInfo are set, because createShowPic scales to the
		// former and checks the latter.
		createShowPic(level);
		
		// The start button is 3/5 of the width and 1/9 of the height: Width 480 and Height 700
		// give 288 × about 77.8 px.
		float realButtonWidth = Width * 3 / 5;
		float realButtonHeight = Height / 9;
		
		Bitmap button_image = ((BitmapDrawable)getResources().getDrawable(R.drawable.button_blue)).getBitmap();
		Matrix m = new Matrix();
		m.postScale(realButtonWidth / button_image.getWidth(), realButtonHeight / button_image.getHeight());
		button = Bitmap.createBitmap(button_image, 0, 0, button_image.getWidth(), button_image.getHeight(), m, true);
		
		pButton = new Paint(Paint.ANTI_ALIAS_FLAG);
		pButton.setTextSize(25);
		pButton.setColor(getResources().getColor(R.color.button));
		// Scales the trial size 25 so the text height is 80% of the button height; if the text
		// measures 30 px at size 25 and the button is 77 px high, the size becomes 25·77/30·0.8 ≈
		// 51.3.
		float realTextSize = 25 * ((float)button.getHeight() / GlobleData.getTextHeight(pButton)) * 0.8F;
		pButton.setTextSize(realTextSize);
		fontMetrics = pButton.getFontMetrics();
		
		// The arrow icons are square, each one fifth of the screen width.
		realButtonWidth = Width * 1 / 5;
		realButtonHeight = realButtonWidth;
		Bitmap right_image = ((BitmapDrawable)getResources().getDrawable(R.drawable.right)).getBitmap();
		Matrix m_right = new Matrix();
		m_right.postScale(realButtonWidth / right_image.getWidth(), realButtonHeight / right_image.getHeight());
		right = Bitmap.createBitmap(right_image, 0, 0, right_image.getWidth(), right_image.getHeight(), m_right, true);
		
		Bitmap left_image = ((BitmapDrawable)getResources().getDrawable(R.drawable.left)).getBitmap();
		Matrix m_left = new Matrix();
		m_left.postScale(realButtonWidth / left_image.getWidth(), realButtonHeight / left_image.getHeight());
		left = Bitmap.createBitmap(left_image, 0, 0, left_image.getWidth(), left_image.getHeight(), m_left, true);
		
		Bitmap bottom_image = ((BitmapDrawable)getResources().getDrawable(R.drawable.bottom)).getBitmap();
		Matrix m_bottom = new Matrix();
		
		// Stretches the bottom image to the full width and to AD_HEIGHT, whatever its own aspect
		// ratio.
		m_bottom.postScale(Width / bottom_image.getWidth(), AD_HEIGHT / bottom_image.getHeight());
		
		bottom = Bitmap.createBitmap(bottom_image, 0, 0, bottom_image.getWidth(), bottom_image.getHeight(), m_bottom, true);
	
		// Allows up to 10 simultaneous streams on the system stream; the ids returned by load are
		// what playSound passes to play.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		soundWin = soundPool.load(this, R.raw.win, 0);
		soundMove = soundPool.load(this, R.raw.move, 0);
		soundChange = soundPool.load(this, R.raw.change, 0);
		soundStart = soundPool.load(this, R.raw.start, 0);
	}
	
	private void createShowPic(int level) {
		// Clamps only the local copy; the level field itself is never changed here.
		if (level < 0)
		{
			level = 0;
		}
		if (level > GlobleData.filelist.length - 1)
		{
			level = GlobleData.filelist.length - 1;
		}
		
		Bitmap tempShowPic = null;
		InputStream is;
		try {
			is = getAssets().open("images/" + GlobleData.filelist[level]);
			tempShowPic = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
		}
		
		Matrix m = new Matrix();
		// Scales independently on each axis to fill Width×Height, so the image's aspect ratio is
		// not kept.
		m.postScale(Width / tempShowPic.getWidth(), Height / tempShowPic.getHeight());
		ShowPic = Bitmap.createBitmap(tempShowPic, 0, 0, tempShowPic.getWidth(), tempShowPic.getHeight(), m, true);
		
		// A 0 flag means the level is not cleared yet, so the preview is shown in grayscale.
		if (this.levelInfo[level] == 0)
		{
			//未通关，设为灰度
			ShowPic = CYImage.toGrayscale(ShowPic);
		}
	}

	protected void newGame() {
		MobclickAgent.onEvent(this, "newGame");
		// Saves this level as the last one played, so the next launch opens on it.
		GlobleData.setLastPlay(saveHandle, level);
		
		playSound(SOUND_START);
		
		steps = 0;
		showMode = MODE_PUZZLE;
		// createTiles also sets tileWidth and tileHeight, which the Tile constructors below use,
		// so it must run first.
		PuzzleTiles = createTiles(level);
		
		// Flattens the 20 pieces row by row, shuffles them, and deals them back in the same
		// row-major order; a shuffle may by chance return the solved order.
		List<Bitmap> list = new ArrayList<Bitmap>();
		for (int i = 0;i < MAX_ROW;i++)
		{
			for (int j = 0;j < MAX_COL;j++)
			{
				list.add(this.PuzzleTiles[i][j]);
			}
		}
		Collections.shuffle(list);
		
		int count = 0;
		PuzzleMap = new Tile[MAX_ROW][MAX_COL];
		for (int i = 0;i < MAX_ROW;i++)
		{
			for (int j = 0;j < MAX_COL;j++)
			{
				PuzzleMap[i][j] = new Tile(i, j, tileWidth, tileHeight, 0, 0, list.get(count));
				count++;
			}
		}
		pv.refresh();
	}

	protected boolean checkFinish() {
		for (int i = 0;i < MAX_ROW;i++)
		{
			for (int j = 0;j < MAX_COL;j++)
			{
				// Compares references: the puzzle is solved only when each cell holds the exact
				// Bitmap object createTiles made for that index.
				if (PuzzleMap[i][j].pic != PuzzleTiles[i][j])
				{
					return false;
				}
			}
		}
		
		// Only the first clear flips the flag, saves it and rebuilds ShowPic in color; later wins
		// skip this block.
		if (this.levelInfo[level] == 0)
		{
			this.levelInfo[level] = 1;
			GlobleData.setLevelInfo(saveHandle, levelInfo);
			//创建新的图片
			createShowPic(level);
		}
		
		submitScore();
		MobclickAgent.onEvent(this, "finishGame");
		
		return true;
	}
	
	private void submitScore() {
			
		unlockAchievement();
	}

	protected void endGame() {
		
		// Returns to the level list and keeps PuzzleMap as it is; the next newGame builds a fresh
		// map.
		showMode = MODE_LIST;	
		pv.refresh();
	}
	
	protected Bitmap[][] createTiles(int level) {
		if (level < 0)
		{
			level = 0;
		}
		if (level > GlobleData.filelist.length - 1)
		{
			level = GlobleData.filelist.length - 1;
		}
		Bitmap[][] tiles = new Bitmap[MAX_ROW][MAX_COL];
		Bitmap tempShowPic = null;
		InputStream is;
		try {
			is = getAssets().open("images/" + GlobleData.filelist[level]);
			tempShowPic = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
		}
		
		Matrix m = new Matrix();
		// Each piece is scaled by the same factors as the whole image: a 640×1000 source on a
		// 480×700 area gives w=160, h=200 and scales 0.75 and 0.7, so each piece is 120×140, equal
		// to tileWidth and tileHeight.
		m.postScale(Width / tempShowPic.getWidth(), Height / tempShowPic.getHeight());
		
		tileWidth = Width / MAX_COL;
		tileHeight = Height / MAX_ROW;
		
		float w = tempShowPic.getWidth() / (float) MAX_COL;
		float h = tempShowPic.getHeight() / (float) MAX_ROW;
		
		for (int i = 0;i < MAX_ROW;i++)
		{
			for (int j = 0; j < MAX_COL;j++)
			{
				// The offsets and the piece size are truncated to int, so when the source size
				// does not divide by 4 or 5, a few pixels at the right or bottom edge are left
				// out.
				tiles[i][j] = Bitmap.createBitmap(tempShowPic, (int)(j * w), (int)(i * h), (int)w, (int)h, m, true); 
			}
		}
		return tiles;
	}

	protected void nextLevel() {
		// At the last level nothing happens and no sound plays; prevLevel stops the same way at 0.
		if (this.level != GlobleData.filelist.length - 1)
		{
			playSound(SOUND_CHANGE);
			level++;
			createShowPic(level);
			pv.refresh();
		}	
	}

	protected void prevLevel() {
		if (this.level != 0)
		{
			playSound(SOUND_CHANGE);
			level--;
			createShowPic(level);
			pv.refresh();
		}
	}

	protected void playSound(int sound_id) {
		// A negative isMute means muted; the mute menu item flips its sign, and any other sound_id
		// falls through the switch silently.
		if (GlobleData.isMute < 0)
		{
			return;
		}
		switch (sound_id) {
		case Puzzle.SOUND_CHANGE:
			soundPool.play(soundChange, 1, 1, 0, 0, 1);
			break;
		case Puzzle.SOUND_MOVE:
			soundPool.play(soundMove, 1, 1, 0, 0, 1);
			break;
		case Puzzle.SOUND_START:
			soundPool.play(soundStart, 1, 1, 0, 0, 1);
			break;
		case Puzzle.SOUND_WIN:
			soundPool.play(soundWin, 1, 1, 0, 0, 1);
			break;
		}
	}
	
	/**
	 * 菜单处理
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		// USE_MORE is read each time the menu is built, so the value init set from ParamManager
		// picks the menu layout.
		if (GlobleData.USE_MORE)
		{
			inflater.inflate(R.menu.menu_puzzle, menu);
		}
		else
		{
			inflater.inflate(R.menu.menu_puzzle_nomore, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = true;
		switch (item.getItemId()) {
		case R.id.menu_more:
			GlobleData.more(this);
			break;
		case R.id.menu_newgame:
			showRestartDialog();
			break;
		case R.id.menu_mute:
			// Flips the sign so playSound's "< 0" test toggles; a value of 0 would stay 0 and
			// never mute.
			GlobleData.isMute *= -1;
			break;
		case R.id.menu_unlock:
			showUnlockCheckDialog();
			break;
		default:
			// Returning false lets the system handle items this activity does not own.
			res = false;
		}
		return res;
	}
	
	private void showRestartDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(this.getBaseContext().getResources().getString(R.string.restart)); 
		dialog.setCancelable(true);
		dialog.setPositiveButton(this.getBaseContext().getResources().getString(R.string.positive),
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				MobclickAgent.onEvent(Puzzle.this, "restartGame");
				// Confirming only returns to the list; it does not start a new game.
				endGame();
			}
		});
		dialog.setNegativeButton(this.getBaseContext().getResources().getString(R.string.negative),
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		dialog.show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// During a puzzle, Back asks for confirmation and is consumed; on the list screen the
		// default handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && Puzzle.MODE_PUZZLE == showMode) {
			//游戏中，返回结束游戏
			showRestartDialog();
		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}
	
	/**
	 * Charges Ids.price gold to unlock the current level; levels already cleared are refused.
	 */
	private void unlockByGolds() {
		// A level whose flag is already 1 needs no unlock, so no gold is charged.
		if (1 == levelInfo[level])
		{
			showNoNeedDialog();
			return;
		}
		//开始扣掉用户的游戏币
		if (Config.gm.getGold() < Ids.price)
		{
			showEarnGoldDialog();
		}
		// The level is queued before the spend call so that notifyUpdate or notifyFailed can tell
		// which level the result belongs to.
		unlockList.add(level);
		
		Config.gm.spendGold(Config.getGoldOffer(), this, Ids.price);
	}
	
	private void showNoNeedDialog() {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setMessage(this.getBaseContext().getResources().getString(R.string.unlock_gold_no_need));
		ad.setCancelable(true);
		ad.setPositiveButton(this.getBaseContext().getResources().getString(R.string.positive),new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int i) {                              
                           }
              });
		ad.show();
	}
	
	private void showUnlockCheckDialog() {
		// The message includes the price and the player's current gold balance, taken from
		// Config.gm when the dialog is built.
		String msg = this.getBaseContext().getResources().getString(R.string.unlock_msg_tip_head) + " " + Ids.price + " " +
			this.getBaseContext().getResources().getString(R.string.unlock_msg_tip) + " " + Config.gm.getGold() + " " +
			this.getBaseContext().getResources().getString(R.string.unlock_gold_name);
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(msg);
		// Not cancelable, so the player must choose a button.
		dialog.setCancelable(false);
		dialog.setPositiveButton(this.getBaseContext().getResources().getString(R.string.positive),
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				unlockByGolds();
			}
		});
		dialog.setNegativeButton(this.getBaseContext().getResources().getString(R.string.negative),
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		dialog.show();
	}
	
	private void showEarnGoldDialog() {
		String msg = this.getBaseContext().getResources().getString(R.string.unlock_msg_failed);
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
		dialog.setPositiveButton(this.getBaseContext().getResources().getString(R.string.positive),
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Config.gm.showOffer(Config.getGoldOffer(), Puzzle.this);
			}
		});
		dialog.setNegativeButton(this.getBaseContext().getResources().getString(R.string.negative),
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		dialog.show();
	}
	
	
	
	private void unlockAchievement() {
	}
	
	/**
	 * The spend went through: the queued level is cleared and saved, and the list comes back.
	 */
	@Override
	public void notifyUpdate(int totalCoin) {
		// Takes levels first-in, first-out; null means no unlock is pending, so a stray
		// notification changes nothing.
		Integer unlockLevel = unlockList.poll();
		if (unlockLevel == null)
		{
			return;
		}
		levelInfo[unlockLevel] = 1;
		GlobleData.setLevelInfo(saveHandle, levelInfo);
		// Rebuilds the preview for the level shown now, not unlockLevel; it turns color only if
		// that is the level just unlocked.
		createShowPic(level);
		unLockHandler.sendEmptyMessage(0);
	}
	
	@Override
	public void notifyFailed(String err) {
		// Drops the pending level so the queue stays in step with the spend requests.
		unlockList.poll();
	}
	
	
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume to track sessions.
		MobclickAgent.onPause(this);
	}
	
	@Override
    protected void onResume(){
		super.onResume();
	    MobclickAgent.onResume(this);
    }
	
	@Override
	protected void onDestroy() {
		// Releases the ad view and the sound samples before the activity is torn down; playSound
		// must not run after this.
		AdsManager.destoryAds(Config.getOffer(), adView, this);
		soundPool.release();
		
		super.onDestroy();
	}
    
}
