/*
 * Robolectric test of unlocking a picture with offer-wall gold. With no balance the unlock is
 * refused and nothing is saved. After points are awarded, the unlock clears the shown picture,
 * spends the balance and ends the game, and a repeat is told there is no need.
 */
package com.bradarel.games.puzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.bradarel.conf.Config;
import com.bradarel.conf.GlobleData;
import com.bradarel.hackpuzzle.R;
import com.bradarel.pipeline.gold.WapsAgent;
import com.waps.AppConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
	@Test
	public void unlockSpendsGoldToClearTheShownPicture() {
		Puzzle p = Game.puzzle();
		SharedPreferences prefs = p.getSharedPreferences(GlobleData.SAVE_HANDLE, 0);
		// Starts a game by a direct call rather than by tapping start.
		p.newGame();

		// No gold: the earn-gold dialog, and the picture stays locked.
		shadowOf(p).clickMenuItem(R.id.menu_unlock);
		// Confirms the unlock prompt; the result dialog follows.
		Game.confirm();
		assertEquals(Game.string(p, R.string.unlock_msg_failed), Game.message(Game.dialog()));
		assertEquals(0, GlobleData.getLevlInfo(prefs)[p.level]);
		assertEquals(Puzzle.MODE_PUZZLE, p.showMode);

		// With gold, on the next picture: that picture, not the refused one, is cleared.
		p.endGame();
		p.nextLevel();
		// Puts 10 points on the Waps balance, with the update going to a WapsAgent built on
		// Config.gm, before the unlock spends them.
		AppConnect.getInstance(p).awardPoints(10, new WapsAgent(Config.gm));
		p.newGame();
		shadowOf(p).clickMenuItem(R.id.menu_unlock);
		Game.confirm();
		int[] saved = GlobleData.getLevlInfo(prefs);
		assertEquals(1, saved[p.level]);
		assertEquals(0, saved[p.level - 1]);
		assertEquals(Puzzle.MODE_LIST, p.showMode);
		assertEquals(0, Config.gm.getGold());

		// Already cleared: the no-need dialog.
		shadowOf(p).clickMenuItem(R.id.menu_unlock);
		Game.confirm();
		assertEquals(Game.string(p, R.string.unlock_gold_no_need), Game.message(Game.dialog()));
	}
}
