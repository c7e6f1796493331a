package com.bradarel.games.puzzle;

/**
 * Row and column grid pair, both -1 by default; the second constructor copies another position.
 */
public class Position {
	int row = -1;
	int col = -1;

	public Position(int r, int c) {
		row = r;
		col = c;
	}

	public Position(Position pos) {
		row = pos.row;
		col = pos.col;
	}
}
