/*
 * Draws the welcome menu, the level picker, the puzzle board and the bottom strip onto
 * SurfaceViews. The static draw methods read sizes, bitmaps, paints and the current drag selection
 * straight from the owning activity. Each nested Runnable locks its view's holder canvas, draws
 * while synchronized on the holder, and posts the canvas in a finally block. An exception during
 * drawing is printed and does not escape. WelcomeView runs WelcomeBuild on a new thread.
 */
package com.bradarel.games.puzzle;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.bradarel.conf.GlobleData;
import com.bradarel.hackpuzzle.R;

public class ShowFactory { 

 /**
  * Stacks two buttons, or three when USE_MORE is set, centred horizontally from mid-height at a
  * pitch of 1.5 button heights; e.g. Width 320 and button width 256 give Left 32, and Height 480
  * with a 53 px button puts the tops at 240 and 319.5.
  */
 protected static void drawWelcome(Canvas canvas, Welcome parent)
 {
  //draw puzzle のbackground
  canvas.drawBitmap(parent.background, 0, 0,null);
    
  float Left = parent.Width/2-parent.button.getWidth()/2f;
  float Top = parent.Height/2; 
  
  //draw button 1
  canvas.drawBitmap(parent.button, Left, Top,null);
  String text = parent.getResources().getString(R.string.welcome_start); 
  float X = parent.Width/2-parent.pButton.measureText(text)/2;
  // drawText takes a baseline, so placing it at 4/5 of the button height keeps the label inside
  // the button.
  float Y = Top+parent.button.getHeight()*4f/5;
  canvas.drawText(text, X, Y, parent.pButton);
  
  // The half-button gap and these offsets must match the hit bands in WelcomeView.onTouchEvent, or
  // taps land on the wrong button.
  Top +=parent.button.getHeight()*1.5f;
  
  //draw buttton 2
  canvas.drawBitmap(parent.button, Left, Top, null);
  text = parent.getResources().getString(R.string.welcome_gallery);
  X = parent.Width/2-parent.pButton.measureText(text)/2;
  Y = Top+parent.button.getHeight()*4f/5;
  canvas.drawText(text, X, Y, parent.pButton);
  
  // The third button sits 3 button heights below the first.
  if(GlobleData.USE_MORE)
  {
   //draw buttton 3
   Top +=parent.button.getHeight()*1.5f;
   canvas.drawBitmap(parent.button, Left, Top, null);
   text = parent.getResources().getString(R.string.menu_more);
   X = parent.Width/2-parent.pButton.measureText(text)/2;
   Y = Top+parent.button.getHeight()*4f/5;
   canvas.drawText(text, X, Y, parent.pButton);
  }
 }
 
 /**
  * Draws the welcome screen once per run; the holder is taken from parent.wv at construction, so
  * the view must already be inflated.
  */
 public static class WelcomeBuild implements Runnable
 {
     private Welcome parent=null;
	 private SurfaceHolder surfaceHolder;
	 
     public WelcomeBuild(Welcome parent)
     {
         this.parent = parent;
         surfaceHolder = parent.wv.holder;
     }
     public void run() {
         Canvas canvas=null;
         try {
             // If the surface is not ready, lockCanvas can return null; drawing then throws into
             // the catch, and the finally block skips posting.
             canvas=surfaceHolder.lockCanvas(null);
             //锁住和拿到 canvas
             synchronized(surfaceHolder)
             {
                     drawWelcome(canvas,parent);
             }
         }
         catch(Exception e)
         {
             e.printStackTrace();
         }
         finally
         {
             if(canvas!=null)
             {
                 surfaceHolder.unlockCanvasAndPost(canvas);
                 //解锁并且释放 canvas  
             }
         }
     }
 }
    
     protected static void drawPuzzleBoard(Canvas canvas, Puzzle parent)
     {
      //draw puzzle のbackground
      canvas.drawColor(parent.getResources().getColor(R.color.backgroud));  
      
      // The board is Puzzle.MAX_ROW rows by Puzzle.MAX_COL columns, so PuzzleMap must be at least
      // that size.
      for(int i=0;i<Puzzle.MAX_ROW;i++)
          for(int j=0;j<Puzzle.MAX_COL;j++)
           drawTile(canvas,parent,parent.PuzzleMap[i][j]);
      
      // The tile being dragged is drawn last, shifted by xMove and yMove, so it appears above the
      // others; drawTile skips it in the loop so it is not drawn twice.
      if(parent.pv.choosePos!=null)
      {
       canvas.drawBitmap(parent.PuzzleMap[parent.pv.choosePos.row][parent.pv.choosePos.col].pic, parent.PuzzleMap[parent.pv.choosePos.row][parent.pv.choosePos.col].left+parent.pv.xMove, parent.PuzzleMap[parent.pv.choosePos.row][parent.pv.choosePos.col].top+parent.pv.yMove,null);
      }
     }
     
     /**
      * Shows the level preview full-size with a start button at two thirds of the height, and edge
      * arrows at half that height; the left arrow is hidden on level 0 and the right one on the
      * last index of filelist.
      */
     protected static void drawLevelBoard(Canvas canvas, Puzzle parent)
     {
      //draw puzzle のbackground
      canvas.drawBitmap(parent.ShowPic, 0, 0,null);
        
      float Left = parent.Width/2-parent.button.getWidth()/2f;
      float Top = parent.Height*2/3; 
      
      //draw button 1
      canvas.drawBitmap(parent.button, Left, Top, null);
      String text = parent.getResources().getString(R.string.puzzle_start); 
      float X = parent.Width/2-parent.pButton.measureText(text)/2;
      float Y = Top+parent.button.getHeight()*4f/5;
      canvas.drawText(text, X, Y, parent.pButton);
      
      if(parent.level!=0)
      {
       Left=0;
       Top = parent.Height*2/3/2;
       canvas.drawBitmap(parent.left, Left, Top, null);
      }
      if(parent.level!=GlobleData.filelist.length-1)
      {
       Left=parent.Width-parent.right.getWidth();
       Top = parent.Height*2/3/2;
       canvas.drawBitmap(parent.right, Left, Top, null);
      }
     }
     
     /**
      * Skips the tile at choosePos because drawPuzzleBoard paints it separately at its dragged
      * position.
      */
     protected static void drawTile(Canvas canvas, Puzzle parent, Tile tile)
     {
      if(parent.pv.choosePos!=null&&tile.row==parent.pv.choosePos.row&&tile.col==parent.pv.choosePos.col)
      {
       //do nothing ,draw on touch
      }
      else canvas.drawBitmap(tile.pic,tile.left,tile.top,null);
     }
     
     protected static void drawBottom(Canvas canvas, Puzzle parent)
     {
      canvas.drawBitmap(parent.bottom, 0,0, null);
     }
     
     /**
      * Draws the puzzle view for the current showMode: MODE_LIST is level selection and MODE_PUZZLE is
      * the board.
      * Any other value leaves the locked canvas undrawn before it is posted.
      */
     public static class PuzzleBoardBuild implements Runnable
     {
         private Puzzle parent=null;
      private SurfaceHolder surfaceHolder;

         public PuzzleBoardBuild(Puzzle parent)
         {
             this.parent = parent;
             // Draws on the puzzle view's surface (pv), not the bottom view's.
             surfaceHolder = parent.pv.holder;
         }
         public void run() {
             Canvas canvas=null;
             try {
                 canvas=surfaceHolder.lockCanvas(null);
                 //锁住和拿到 canvas
                 synchronized(surfaceHolder)
                 {
                  switch(parent.showMode)
                  {
                  case Puzzle.MODE_LIST:
                   drawLevelBoard(canvas,parent);
                   break;
                  case Puzzle.MODE_PUZZLE:
                   drawPuzzleBoard(canvas,parent);
                   break;
                  }
                 }
             }
             catch(Exception e)
             {
                 e.printStackTrace();
             }
             finally
             {
                 if(canvas!=null)
                 {
                     surfaceHolder.unlockCanvasAndPost(canvas);
                     //解锁并且释放 canvas  
                 }
             }
         }
     }
     
     /**
      * Paints the bottom bitmap at the origin of the bv surface, once per run.
      */
     public static class PuzzleBottomBuild implements Runnable
     {
         private Puzzle parent=null;
      private SurfaceHolder surfaceHolder;

         public PuzzleBottomBuild(Puzzle parent)
         {
             this.parent = parent;
             surfaceHolder = parent.bv.holder;
         }
         public void run() {
             Canvas canvas=null;
             try {
                 canvas=surfaceHolder.lockCanvas(null);
                 //锁住和拿到 canvas
                 synchronized(surfaceHolder)
                 {
                  drawBottom(canvas,parent);
                 }
             }
             catch(Exception e)
             {
                 e.printStackTrace();
             }
             finally
             {
                 if(canvas!=null)
                 {
                     surfaceHolder.unlockCanvasAndPost(canvas);
                     //解锁并且释放 canvas  
                 }
             }
         }
     }

}
