/*
 * Runs a timed logo slideshow in one full-screen ImageView made in onCreate, so setBackgroundColor
 * and start must come after onCreate. start shows the first logo, and each show call posts the
 * next index after LOGO_TIME on the handler. Once the index reaches the list size, the listener is
 * told, if one is set.
 */
package com.bradarel.LegoBoxes.Activities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bradarel.LegoBoxes.Interface.SplashOverListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each added logo in turn on the background colour for LOGO_TIME, then tells the listener.
 */
public class SplashSequence extends Activity {
	/**
	 * Delay in milliseconds; two logos give 3000 ms before notifyOver.
	 */
	public static final long LOGO_TIME = 1500;

	private final List<Drawable> logos = new ArrayList<Drawable>();
	private SplashOverListener listener = null;
	private ImageView logoView = null;
	private final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logoView = new ImageView(this);
		setContentView(logoView);
	}

	public void setListener(SplashOverListener l) {
		listener = l;
	}

	public void setBackgroundColor(int color) {
		logoView.setBackgroundColor(color);
	}

	public void addLogo(Drawable logo) {
		logos.add(logo);
	}

	public void start() {
		show(0);
	}

	private void show(final int index) {
		// With no logos added, start ends here at once.
		if (index == logos.size()) {
			if (listener != null) {
				listener.notifyOver();
			}
			return;
		}
		logoView.setImageDrawable(logos.get(index));
		handler.postDelayed(new Runnable() {
			public void run() {
				show(index + 1);
			}
		}, LOGO_TIME);
	}
}
