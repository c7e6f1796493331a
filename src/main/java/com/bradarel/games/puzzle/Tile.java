/*
 * Holds one puzzle piece: its bitmap, its grid cell and the pixel rectangle derived from that
 * cell.
 */
package com.bradarel.games.puzzle;

import android.graphics.Bitmap;

public class Tile {
 
 protected float left = -1;
 protected float top = -1;
 protected float right = -1;
 protected float bottom = -1;
 
 protected int   row = -1;
 protected int   col = -1;
 
 protected Bitmap pic = null;
 
 /**
  * The rectangle comes from the cell index; e.g. col 2, tileWidth 100, Start_X 10 gives left 210
  * and right 310.
  */
 public Tile(int row,int col,float tileWidth, float tileHeight, float Start_X,float Start_Y,Bitmap pic) 
 {  
	 this.row=row;
	 this.col=col;
	 this.pic = pic;
	 this.left = col*tileWidth+Start_X;
	 this.top = row*tileHeight+Start_Y;
	 this.right = left+tileWidth;
	 this.bottom = top+tileHeight;
 }
}
