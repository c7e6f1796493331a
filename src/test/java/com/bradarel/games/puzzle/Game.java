/*
 * Test helper that starts activities with Robolectric and acts on them like a player. It taps at
 * screen coordinates, checks which activity was launched next, reads and confirms the latest alert
 * dialog, and loads strings. touch and confirm idle the main looper afterwards, so posted work
 * runs before the test looks.
 */
package com.bradarel.games.puzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the game the way a player does: from Welcome, by touches, menu items and dialogs. */
class Game {
	static Welcome welcome() {
		return Robolectric.buildActivity(Welcome.class).setup().get();
	}

	static Puzzle puzzle() {
		Welcome w = welcome();
		touchWelcomeButton(w, 0);
		return Robolectric.buildActivity(Puzzle.class, next(w, Puzzle.class)).setup().get();
	}

	/** Touches the index-th button of the welcome screen, where drawWelcome puts it. */
	static void touchWelcomeButton(Welcome w, int index) {
		// Buttons sit from mid-screen down, 1.5 button heights apart: index 0 is tapped half a
		// button height below centre, index 1 two heights below.
		tap(w.wv, w.Width / 2, w.Height / 2 + w.button.getHeight() * (1.5f * index + 0.5f));
	}

	static Intent next(Activity from, Class<?> expected) {
		Intent i = shadowOf(from).getNextStartedActivity();
		// Fails on no launch or on a launch of another class, so callers can rely on the returned
		// intent.
		if (i == null || !expected.getName().equals(i.getComponent().getClassName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + i);
		}
		return i;
	}

	static void touch(View v, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View v, float x, float y) {
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		touch(v, MotionEvent.ACTION_UP, x, y);
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	static void confirm() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String string(Activity a, int id) {
		return a.getResources().getString(id);
	}
}
