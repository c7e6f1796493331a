/*
 * Robolectric tests of the welcome screen: a banner ad view sits in its ad layout, its two buttons
 * launch Puzzle and GalleryShow, and Back finishes it.
 */
package com.bradarel.games.puzzle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
	@Test
	public void buttonsOpenPuzzleAndGallery() {
		Welcome w = Game.welcome();
		assertTrue(w.adLayout.getChildAt(0) instanceof AdView);
		Game.touchWelcomeButton(w, 0);
		Game.next(w, Puzzle.class);
		Game.touchWelcomeButton(w, 1);
		Game.next(w, GalleryShow.class);
	}

	@Test
	public void backEndsTheScreenThroughTheInterstitial() {
		Welcome w = Game.welcome();
		assertFalse(w.isFinishing());
		// InterstitialAd.show reports opened and closed at once, so finishing can be checked right
		// after the key event.
		w.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(w.isFinishing());
	}
}
