/*
 * Welcome's drawing surface: it sizes itself to the activity's measured screen size, draws the
 * menu on a new thread each time its surface is created, and maps touch-down points onto the
 * button bands laid out by ShowFactory.drawWelcome.
 */
package com.bradarel.games.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class WelcomeView extends SurfaceView implements SurfaceHolder.Callback {

 protected Welcome parent = null;
	protected SurfaceHolder holder = null;
	public WelcomeView(Context context, AttributeSet set) {
		super(context, set);
		// The context must be a Welcome, or this cast throws.
		parent=(Welcome)context;
		init();
	}
	@Override  
 protected void onMeasure(int wMeasureSpec, int hMeasureSpec) {
 	int nViewWidth = (int)parent.Width;
    int nViewHeight = (int)parent.Height;
    setMeasuredDimension(nViewWidth, nViewHeight);
 }
	private void init()
	{
		holder=getHolder();
		holder.addCallback(this);
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {} //暂无
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A recreated surface, for example after returning from another screen, is repainted here.
		refresh();
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {} //暂无
	
   protected void refresh()
   {
   	new Thread(new ShowFactory.WelcomeBuild(parent)).start();
   }
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Taps outside the button column are ignored.
			if(event.getX()<parent.Width/2-parent.button.getWidth()/2f)
			 return false;
			if(event.getX()>parent.Width/2+parent.button.getWidth()/2f)
			 return false;
   
			// These bands repeat drawWelcome's offsets (tops at 0, 1.5 and 3 button heights below
			// mid-height), so a change to one must be made in both.
			if(event.getY()>=parent.Height/2&&event.getY()<=parent.Height/2+parent.button.getHeight())
			{
			 parent.goList();
			}
			else if(event.getY()>=parent.Height/2+parent.button.getHeight()*1.5&&event.getY()<=parent.Height/2+parent.button.getHeight()*1.5+parent.button.getHeight())
			{
			 parent.goGallery();
			}
			else if(event.getY()>=parent.Height/2+parent.button.getHeight()*3&&event.getY()<=parent.Height/2+parent.button.getHeight()*3+parent.button.getHeight())
			{
			 parent.more();
			}
			break;
		}
		// Returning false means later events of the gesture are not delivered, so only ACTION_DOWN
		// triggers actions.
		return false;
	}
}
