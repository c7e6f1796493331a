/*
 * Robolectric tests of the puzzle screen, played through touches on its view. Arrows step between
 * pictures, the start button shuffles a 5 by 4 board, drags swap tiles and a solved board clears
 * the picture. Menu items and Back ask before restarting. Progress and mute state are read back
 * from the game's fields, its shared preferences and its sound pool.
 */
package com.bradarel.games.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bradarel.conf.GlobleData;
import com.bradarel.hackpuzzle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {
	private static void tapArrow(Puzzle p, boolean next) {
		// One sixth of the width hits previous and five sixths hits next, both at a third of the
		// height, where these taps expect the arrows.
		Game.tap(p.pv, next ? p.Width * 5 / 6 : p.Width / 6, p.Height / 3);
	}

	private static void tapStart(Puzzle p) {
		// Aims half a button height below two thirds of the height, where the tap expects the
		// start button's top.
		Game.tap(p.pv, p.Width / 2, p.Height * 2 / 3 + p.button.getHeight() / 2f);
	}

	/** Drags the tile at (r1, c1) and drops it on (r2, c2). */
	private static void drag(Puzzle p, int r1, int c1, int r2, int c2) {
		// Row r and column c map to x = (c + 0.5) tile widths and y = (r + 0.5) tile heights; for
		// row 2, column 3 that is 3.5 widths across and 2.5 heights down.
		Game.touch(p.pv, MotionEvent.ACTION_DOWN, (c1 + 0.5f) * p.tileWidth, (r1 + 0.5f) * p.tileHeight);
		Game.touch(p.pv, MotionEvent.ACTION_MOVE, (c2 + 0.5f) * p.tileWidth, (r2 + 0.5f) * p.tileHeight);
		Game.touch(p.pv, MotionEvent.ACTION_UP, (c2 + 0.5f) * p.tileWidth, (r2 + 0.5f) * p.tileHeight);
	}

	/** Puts every tile home but the first two, then drags them home. */
	private static void solve(Puzzle p) {
		// Board cells are set straight from PuzzleTiles, leaving the last swap to drag, so the win
		// is reached by a real touch move.
		for (int i = 0; i < Puzzle.MAX_ROW; i++) {
			for (int j = 0; j < Puzzle.MAX_COL; j++) {
				p.PuzzleMap[i][j].pic = p.PuzzleTiles[i][j];
			}
		}
		p.PuzzleMap[0][0].pic = p.PuzzleTiles[0][1];
		p.PuzzleMap[0][1].pic = p.PuzzleTiles[0][0];
		drag(p, 0, 0, 0, 1);
	}

	private static boolean grey(Bitmap b) {
		int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
		// Only the centre pixel is checked; equal red, green and blue count as grey.
		return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
	}

	private static ShadowSoundPool sounds(Puzzle p) throws Exception {
		// soundPool is private, so reflection reads it to reach the shadow that records which
		// resources were played.
		Field f = Puzzle.class.getDeclaredField("soundPool");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(p));
	}

	@Test
	public void arrowsStepThroughThePicturesAndStopAtTheEnds() {
		Puzzle p = Game.puzzle();
		int last = GlobleData.filelist.length - 1;
		// Starts at the first picture; previous there leaves 0, and next past the last picture
		// leaves the last.
		assertEquals(0, p.level);
		tapArrow(p, false);
		assertEquals(0, p.level);
		for (int i = 1; i <= last; i++) {
			tapArrow(p, true);
			assertEquals(i, p.level);
		}
		tapArrow(p, true);
		assertEquals(last, p.level);
		tapArrow(p, false);
		assertEquals(last - 1, p.level);
	}

	@Test
	public void startShufflesThePictureIntoAFiveByFourBoard() {
		Puzzle p = Game.puzzle();
		tapStart(p);
		assertEquals(Puzzle.MODE_PUZZLE, p.showMode);
		Set<Bitmap> home = new HashSet<Bitmap>();
		Set<Bitmap> board = new HashSet<Bitmap>();
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 4; j++) {
				home.add(p.PuzzleTiles[i][j]);
				board.add(p.PuzzleMap[i][j].pic);
			}
		}
		// 20 distinct bitmaps means the 5 by 4 home grid has no repeated tile; set equality then
		// ignores where each tile landed.
		assertEquals(20, home.size());
		assertEquals(home, board);
	}

	@Test
	public void dragSwapsTilesAndASolvedBoardClearsThePicture() throws Exception {
		Puzzle p = Game.puzzle();
		// Picture 1 is played, so its cleared flag is checked at index 1 later.
		tapArrow(p, true);
		tapStart(p);
		// An uncleared picture is shown in grey.
		assertTrue(grey(p.ShowPic));
		Bitmap a = p.PuzzleMap[1][1].pic;
		Bitmap b = p.PuzzleMap[2][3].pic;
		// Swapping two tiles counts as one step.
		drag(p, 1, 1, 2, 3);
		assertEquals(b, p.PuzzleMap[1][1].pic);
		assertEquals(a, p.PuzzleMap[2][3].pic);
		assertEquals(1, p.steps);
		// Dropping a tile on its own cell changes nothing and adds no step.
		drag(p, 2, 3, 2, 3);
		assertEquals(a, p.PuzzleMap[2][3].pic);
		assertEquals(1, p.steps);
		assertEquals(Puzzle.MODE_PUZZLE, p.showMode);

		solve(p);
		assertEquals(Puzzle.MODE_LIST, p.showMode);
		assertEquals(1, GlobleData.getLevlInfo(p.saveHandle)[1]);
		assertFalse(grey(p.ShowPic));
		assertTrue(sounds(p).wasResourcePlayed(R.raw.win));
	}

	@Test
	public void menuNewGameBackAndMute() throws Exception {
		Puzzle p = Game.puzzle();
		tapStart(p);
		// New game and Back both ask through the restart dialog, and confirming returns to the
		// picture list.
		shadowOf(p).clickMenuItem(R.id.menu_newgame);
		assertEquals(Game.string(p, R.string.restart), Game.message(Game.dialog()));
		Game.confirm();
		assertEquals(Puzzle.MODE_LIST, p.showMode);

		tapStart(p);
		p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back during a game must not finish the activity before the player answers.
		assertFalse(p.isFinishing());
		assertEquals(Game.string(p, R.string.restart), Game.message(Game.dialog()));
		Game.confirm();
		assertEquals(Puzzle.MODE_LIST, p.showMode);

		// isMute is static and is set to 1 first; one mute click turns it to -1, and a second
		// click lets the change sound play again.
		GlobleData.isMute = 1;
		shadowOf(p).clickMenuItem(R.id.menu_mute);
		assertEquals(-1, GlobleData.isMute);
		tapArrow(p, true);
		// This holds only because no arrow was tapped earlier in this test, since the shadow keeps
		// every play.
		assertFalse(sounds(p).wasResourcePlayed(R.raw.change));
		shadowOf(p).clickMenuItem(R.id.menu_mute);
		tapArrow(p, true);
		assertTrue(sounds(p).wasResourcePlayed(R.raw.change));
	}

	@Test
	public void moreShowsOnlyWhenTheOnlineGoldSwitchAllowsIt() {
		RoboMenu menu = new RoboMenu();
		Game.puzzle().onCreateOptionsMenu(menu);
		// With the online gold switch off, the default here, no More item is added.
		assertNull(menu.findItem(R.id.menu_more));
		GlobleData.USE_GOLD_ONLINE_SWITCH = true;
		try {
			menu = new RoboMenu();
			Game.puzzle().onCreateOptionsMenu(menu);
			assertNotNull(menu.findItem(R.id.menu_more));
		} finally {
			// Both flags are static, so they are reset even on failure for later tests.
			GlobleData.USE_GOLD_ONLINE_SWITCH = false;
			GlobleData.USE_MORE = false;
		}
	}

	@Test
	public void lastPlayedAndClearedPicturesLastAcrossARestart() {
		Puzzle p = Game.puzzle();
		tapArrow(p, true);
		tapStart(p);
		solve(p);
		p.finish();

		// A new Puzzle built after finish must open on picture 1 and still count it cleared.
		Puzzle again = Game.puzzle();
		assertEquals(1, again.level);
		assertEquals(1, again.levelInfo[1]);
		assertFalse(grey(again.ShowPic));
	}
}
