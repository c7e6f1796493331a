/*
 * Surface that shows the Puzzle activity that hosts it; it sizes itself to the activity's Width
 * and Height and ignores the layout specs. Touches are sent by parent.showMode: on the list
 * screen, taps on the start button or the left and right thirds start a game or change level; in
 * puzzle mode, a drag from one cell to another swaps their pieces and then checks for a win.
 * Drawing is delegated: refresh starts a new thread running ShowFactory.PuzzleBoardBuild on the
 * activity, after the drag fields here have been updated.
 */
package com.bradarel.games.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.umeng.analytics.MobclickAgent;

public class PuzzleView extends SurfaceView implements
		SurfaceHolder.Callback {
	
	/**
	 * Set by casting the constructor's context, so this view only works inside a Puzzle activity.
	 */
	protected Puzzle parent = null;

	protected SurfaceHolder holder = null;
	
	/** 上一步点击的选项 */
	protected Position choosePos = null;
	//移动的多少
	protected float xMove = 0;
	/**
	 * Drag offsets from downX/downY; they are updated on each move before a redraw.
	 */
	protected float yMove = 0;
	//按下的位置
	protected float downX = 0;
	protected float downY = 0;
	
	public PuzzleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		parent = (Puzzle) context;
		init();
	}

	@Override  
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		// Takes the size from the activity rather than from the measure specs, so init must have
		// set Width and Height before layout.
		int nViewWidth = (int)parent.Width;
		int nViewHeight = (int) parent.Height;
		setMeasuredDimension(nViewWidth, nViewHeight);  
	}  
	
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// Draws the first frame as soon as the surface exists.
		refresh();
	}

	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = false;
		switch (parent.showMode)
		{
		case Puzzle.MODE_LIST:
			ret = levelTouch(event);
			break;
		case Puzzle.MODE_PUZZLE:
			ret = puzzleTouch(event);
			break;
		default:
			break;
		}

		return ret;
	}
	
	private boolean levelTouch(MotionEvent event) {
		boolean ret = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The start button band runs from 2/3 of Height down by one button height; across, it
			// is centered on Width.
			if (event.getY() >= parent.Height * 2 / 3
					&& event.getY() <= parent.Height * 2 / 3 + parent.button.getHeight()) {
				if (event.getX() < parent.Width / 2 - parent.button.getWidth() / 2.0F
						|| event.getX() > parent.Width / 2 + parent.button.getWidth() / 2.0F) {
					//点在按钮之外，不处理
				} else {
					parent.newGame();

					ret = true;
				}
			} else if (event.getY() >= parent.Height * 2 / 3 / 3
					&& event.getY() <= parent.Height * 2 / 3 * 2 / 3) {
				if (event.getX() < parent.Width / 3) {
					//previous
					parent.prevLevel();
					MobclickAgent.onEvent(parent, "clickPrev");

					ret = true;
				} else if (event.getX() > parent.Width * 2 / 3) {
					MobclickAgent.onEvent(parent, "clickNext");
					//next
					parent.nextLevel();
					
					ret = true;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		
		return ret;
	}
	
	private boolean puzzleTouch(MotionEvent event) {
		boolean ret = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press outside the board leaves choosePos null, so the moves and the release of
			// that gesture are ignored.
			choosePos = trans2Position(event.getX(), event.getY());
			if (choosePos != null)
			{
				downX = event.getX();
				downY = event.getY();
				ret = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (choosePos != null)
			{
				xMove = event.getX() - downX;
				yMove = event.getY() - downY;
				parent.pv.refresh();
				ret = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (choosePos != null)
			{
				// Releasing outside the board, or on the same cell, leaves the board as it was.
				Position pos = trans2Position(event.getX(), event.getY());
				if (pos != null)
				{
					if (exchangeTiles(choosePos, pos))
					{
						parent.playSound(Puzzle.SOUND_MOVE);
					}
					// The win check runs on every valid release, even when no swap happened.
					if (parent.checkFinish())
					{
						//自动end
						parent.endGame();
						parent.playSound(Puzzle.SOUND_WIN);
					}
				}
				choosePos = null;
				parent.pv.refresh();
				ret = true;
			}
			break;
		}

		return ret;
	}
	
	protected Position trans2Position(float x, float y) {
		Position rst = null;
		// The board edges come from the corner tiles; the left and top edges are inclusive and the
		// right and bottom edges exclusive.
		if (x >= parent.PuzzleMap[0][0].left && x < parent.PuzzleMap[0][Puzzle.MAX_COL - 1].right &&
				y >= parent.PuzzleMap[0][0].top && y < parent.PuzzleMap[Puzzle.MAX_ROW - 1][0].bottom)
		{
			// Example: with tileHeight 140, y = 300 from the board top gives row 2; y exactly at
			// the bottom edge is off the board.
			int row = (int) ((y - parent.PuzzleMap[0][0].top) / parent.tileHeight);
			int col = (int) ((x - parent.PuzzleMap[0][0].left) / parent.tileWidth);
			rst = new Position(row, col);
		}
		return rst;
	}
	
	protected float getOverlap() {
		return 0;
	}
	
	protected boolean exchangeTiles(Position p1, Position p2) {
		boolean rst = false;
		try {
			// Swapping a cell with itself compares equal, so it returns false and no step is
			// counted.
			if (parent.PuzzleMap[p2.row][p2.col].pic != parent.PuzzleMap[p1.row][p1.col].pic)
			{
				Bitmap tmp = parent.PuzzleMap[p2.row][p2.col].pic;
				parent.PuzzleMap[p2.row][p2.col].pic = parent.PuzzleMap[p1.row][p1.col].pic;
				parent.PuzzleMap[p1.row][p1.col].pic = tmp;
				parent.steps++;
				rst = true;
			}
		} catch (Exception e) {
			
		}
		return rst;
	}
	
	private void init() {
		holder = this.getHolder();
		holder.addCallback(this);
		
	}
	
	protected void refresh() {
		// Each call starts a new thread, so drawing happens off the UI thread.
		new Thread(new ShowFactory.PuzzleBoardBuild(parent)).start();
	}
}
