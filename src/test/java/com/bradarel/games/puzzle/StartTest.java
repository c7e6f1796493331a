/*
 * Robolectric test of the launch path. The package's launch intent starts Splash, which shows two
 * logos on white, each for LOGO_TIME, then finishes and starts Welcome, whose background bitmap
 * must have loaded.
 */
package com.bradarel.games.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashShowsTwoLogosThenOpensWelcome() {
		// Splash is built with the same intent the launcher would send.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.bradarel.hackpuzzle");
		Splash splash = (Splash) Robolectric.buildActivity(Splash.class, launch).setup().get();
		// The logo view is the first child of the content frame, where setContentView put it.
		ImageView logo = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Color.WHITE, ((ColorDrawable) logo.getBackground()).getColor());
		Drawable first = logo.getDrawable();
		// A positive intrinsic width shows a real image has been set.
		assertTrue(first.getIntrinsicWidth() > 0);

		// Moves the main looper's clock on by one logo time, so the posted step runs and the
		// second logo replaces the first.
		ShadowLooper.idleMainLooper(Splash.LOGO_TIME, TimeUnit.MILLISECONDS);
		assertNotSame(first, logo.getDrawable());
		assertFalse(splash.isFinishing());

		// A second interval ends the sequence, and the splash finishes.
		ShadowLooper.idleMainLooper(Splash.LOGO_TIME, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Welcome.class.getName(), next.getComponent().getClassName());
		Welcome welcome = Robolectric.buildActivity(Welcome.class, next).setup().get();
		assertTrue(welcome.background.getWidth() > 0);
	}
}
