/*
 * Builds the bottom bar off the UI thread: the surface callback registered in the constructor
 * starts a new ShowFactory.PuzzleBottomBuild thread each time the surface is created. The view
 * only works inside a Puzzle activity, because the constructor casts its context to Puzzle.
 */
package com.bradarel.games.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface below the playfield, Width x Puzzle.AD_HEIGHT, that draws the bottom bar once created.
 */
public class BottomView extends SurfaceView implements SurfaceHolder.Callback {

	protected Puzzle parent = null;
	protected SurfaceHolder holder = null;

	public BottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		parent = (Puzzle) context;
		holder = getHolder();
		holder.addCallback(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores both measure specs.
		setMeasuredDimension((int) parent.Width, (int) Puzzle.AD_HEIGHT);
	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		new Thread(new ShowFactory.PuzzleBottomBuild(parent)).start();
	}

	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
	}
}
