/*
 * Robolectric tests of the gallery screen, reached the way a player reaches it. Progress is
 * written to shared preferences with at most one picture cleared, Welcome's second button is
 * touched, and the GalleryShow it launches is built. They check the empty-gallery text, saving a
 * cleared picture to external storage, and setting it as wallpaper, comparing centre pixels with
 * the bundled asset.
 */
package com.bradarel.games.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.bradarel.conf.GlobleData;
import com.bradarel.hackpuzzle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/**
 * Native graphics mode gives bitmaps real pixels, so decoded, saved and wallpaper images can be
 * compared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
	/** Opens the gallery from Welcome's Gallery button, with the given picture cleared (-1: none). */
	private static GalleryShow gallery(int cleared) {
		Welcome w = Game.welcome();
		// One entry per picture in filelist, all 0 (not cleared) except the chosen index.
		int[] info = new int[GlobleData.filelist.length];
		if (cleared >= 0) {
			info[cleared] = 1;
		}
		GlobleData.setLevelInfo(w.getSharedPreferences(GlobleData.SAVE_HANDLE, 0), info);
		Game.touchWelcomeButton(w, 1);
		// Builds the gallery from the very intent Welcome fired, after Game.next has checked its
		// target.
		return Robolectric.buildActivity(GalleryShow.class, Game.next(w, GalleryShow.class)).setup().get();
	}

	private static int centre(Bitmap b) {
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	private static Bitmap picture(GalleryShow g, int index) throws Exception {
		// Decodes the original picture from the app's assets under images/ for comparison.
		return BitmapFactory.decodeStream(g.getAssets().open("images/" + GlobleData.filelist[index]));
	}

	@Test
	public void noClearedPictureShowsTheTextAndNoMenu() {
		GalleryShow g = gallery(-1);
		assertEquals(View.VISIBLE, g.tv.getVisibility());
		assertEquals(Game.string(g, R.string.gallery_no_data), g.tv.getText().toString());
		// False means no options menu is offered when nothing is cleared.
		assertFalse(g.onCreateOptionsMenu(new RoboMenu(g)));
	}

	@Test
	public void saveWritesTheClearedPictureAsJpeg() throws Exception {
		GalleryShow g = gallery(2);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(g).clickMenuItem(R.id.menu_save);
		// The dialog should read save_ok, then /mnt, then a path starting with BASE_DIR; substring
		// drops both save_ok and /mnt, so the file is opened at the path that follows them.
		String prefix = Game.string(g, R.string.save_ok) + "/mnt";
		String shown = Game.message(Game.dialog());
		assertTrue(shown, shown.startsWith(prefix + GalleryShow.BASE_DIR));
		File saved = new File(shown.substring(prefix.length()));
		try {
			Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(saved));
			// The three ints are compared as numbers, so the tolerance applies to the whole packed
			// ARGB value: one step of red is 65536 of it, green 256 and blue 1, against 0x0a0a0a =
			// 657930.
			assertEquals(centre(picture(g, 2)), centre(jpeg), 0x0a0a0a);
		} finally {
			// Runs even when the comparison fails, so no saved picture is left on disk.
			saved.delete();
		}

		// With storage reported removed, saving must fail with the SD error toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		shadowOf(g).clickMenuItem(R.id.menu_save);
		assertEquals(Game.string(g, R.string.save_error_sd), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperAfterConfirming() throws Exception {
		GalleryShow g = gallery(2);
		shadowOf(g).clickMenuItem(R.id.menu_wallpaper);
		// The wallpaper is only set after the confirmation dialog's positive button.
		assertEquals(Game.string(g, R.string.set_wallpaper_check), Game.message(Game.dialog()));
		Game.confirm();
		assertEquals(Game.string(g, R.string.set_wallpaper_success), ShadowToast.getTextOfLatestToast());
		// The shadow keeps the bitmap set for the system wallpaper; it must match the asset
		// exactly, unlike the JPEG check with its tolerance.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(g)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(centre(picture(g, 2)), centre(wallpaper));
	}
}
