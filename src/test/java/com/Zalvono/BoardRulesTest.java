/*
 * Checks board rules on a Zalvono without opening a window. Each test sets sizes and mine counts
 * directly and calls setParametersNewGame. It then places mines in mas and sets states in masOpen
 * by hand, and compares what markCells, scanWin or the layout fields produce.
 */
package com.Zalvono;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Board rules on a Zalvono with no window. */
public class BoardRulesTest {

	/**
	 * The sizes and mine count must be set before setParametersNewGame, which then builds mas and
	 * masOpen as rows by columns.
	 */
	static Zalvono board(int rows, int columns, int mines) {
		Zalvono game = new Zalvono();
		game.countCellsVertical = rows;
		game.countCellsHorizontal = columns;
		game.countBombs = mines;
		game.setParametersNewGame();
		return game;
	}

	@Test
	public void markCellsCountsNeighboursAtEdgesAndCorners() {
		Zalvono game = board(3, 4, 0);
		game.mas[0][0] = 'b';
		game.mas[0][3] = 'b';
		game.mas[2][3] = 'b';
		game.markCells();
		String[] rows = new String[3];
		for (int i = 0; i < 3; i++) rows[i] = new String(game.mas[i]);
		// Cell [1][2] touches the mines at [0][3] and [2][3], so it reads 2. Cell [1][0] touches
		// only [0][0], so it reads 1. Mines keep 'b', and [2][0] and [2][1] touch no mine, so they
		// stay '0'.
		assertArrayEquals(new String[] {"b11b", "1122", "001b"}, rows);
	}

	@Test
	public void scanWinCountsAFlagNextToAMineAsNotClosed() {
		Zalvono game = board(3, 3, 0);
		game.mas[0][0] = 'b';
		game.markCells();
		game.masOpen[0][1] = 0;
		game.masOpen[1][0] = 0;
		// Two of the mine's three neighbours are opened (0). With the third flagged (2), no closed
		// cell touches the mine and scanWin returns 1; set back to closed (1), it returns 0.
		game.masOpen[1][1] = 2;
		assertEquals(1, game.scanWin());
		game.masOpen[1][1] = 1;
		assertEquals(0, game.scanWin());
		// After both calls, flagGameWin is still 0.
		assertEquals(0, game.flagGameWin);
	}

	@Test
	public void wideFieldShrinksItsCells() {
		Zalvono game = new Zalvono();
		game.gameWidth = 1200;
		game.gameHeight = 700;
		game.countCellsHorizontal = 40;
		game.countCellsVertical = 10;
		game.setParametersNewGame();
		// Forty cells of 23 fill 920 of the 1200 pixels, which leaves 140 on each side. With
		// countBombs left untouched, the field still holds 10 mines.
		assertEquals(23, game.sizeCell, 0.01);
		assertEquals(140, game.xBegin, 0.01);
		assertEquals(10, game.countFactBombs());
	}
}
