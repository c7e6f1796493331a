/*
 * Makes greyscale copies by drawing the source through a zero-saturation colour filter onto a new
 * bitmap, leaving the source unchanged.
 */
package com.bradarel.util.img;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class CYImage {
	/** Returns a grey copy of the same size. */
	public static Bitmap toGrayscale(Bitmap src) {
		// A fresh ARGB_8888 target, whatever config the source has.
		Bitmap gray = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		Paint p = new Paint();
		p.setColorFilter(new ColorMatrixColorFilter(cm));
		new Canvas(gray).drawBitmap(src, 0, 0, p);
		return gray;
	}
}
