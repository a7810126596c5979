/*
 * Plays the game as a user would, with touch presses at screen coordinates in one window that all
 * tests share. It then reads fields on the game's thread to check the menus, levels, extended
 * settings, opening, flags, winning, retry and the digit counter. Before each test, the menu and
 * mode flags return to the main menu. fixBoard swaps the random mines for known ones, so the
 * outcome of each press is predictable.
 */
package com.Zalvono;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

/** The game's jobs, pressed through its input processor in one shared window. */
public class ZalvonoTest {
	// Centres of the menu items and extended keys in the 1200x700 window.
	static final int MENU_X = 600, PLAY_Y = 350, BEGINNER_Y = 315, AMATEUR_Y = 392, EXTENDED_Y = 546;
	static final int DOWN_X = 825, UP_X = 1012, WIDTH_Y = 390, HEIGHT_Y = 466, MINES_Y = 544;

	static GameWindow window;
	/**
	 * Shared by every test, so state left by one test carries into the next apart from what
	 * toMainMenu resets.
	 */
	static Zalvono game;

	@BeforeClass
	public static void open() {
		window = new GameWindow(new Zalvono());
		game = window.game;
	}

	@AfterClass
	public static void close() {
		// The null check covers the case where the architecture assumption stopped open() before
		// the window was assigned.
		if (window != null) window.app.exit();
	}

	@Before
	public void toMainMenu() {
		// Resets only the menu and mode flags. The board, sizes and extended values stay as the
		// previous test left them.
		window.on(() -> {
			game.flagMenu = 1;
			game.flagPlayExtended = 0;
			game.flagPlayExtendedMenu = 0;
			game.flagMarkWithFlagPressed = 0;
			return null;
		});
	}

	/**
	 * Reads on the game's thread, so the value reflects the state after the frames already run.
	 */
	int read(Callable<Integer> value) {
		return window.on(value);
	}

	void pressBack() {
		// The Back key starts at a tenth of xBegin, and the press lands at its centre, half a key
		// above the field's top.
		window.press(game.xBegin / 10 + game.sizeKey / 2, game.yBegin - game.sizeKey / 2);
	}

	void pressRetry() {
		// The Retry key starts one pixel right of xBegin, in the same row above the field as Back.
		window.press(game.xBegin + 1 + game.sizeKey / 2, game.yBegin - game.sizeKey / 2);
	}

	void pressFlagKey() {
		// The flag key ends at the field's right edge, which is xBegin plus sizeCell + 1 per
		// column, so the press lands half a key left of that edge.
		window.press(game.xBegin + (game.sizeCell + 1) * game.countCellsHorizontal - game.sizeKey / 2, game.yBegin - game.sizeKey / 2);
	}

	void pressCell(int i, int j) {
		// Each cell spans sizeCell plus a one-pixel gap. With sizeCell 50, column 3 is pressed at
		// xBegin + 153 + 25.
		window.press(game.xBegin + j * (game.sizeCell + 1) + game.sizeCell / 2, game.yBegin + i * (game.sizeCell + 1) + game.sizeCell / 2);
	}

	void startLevel(int levelY) {
		// Play opens the level list (flagMenu 2), and the second press picks the level at levelY.
		window.press(MENU_X, PLAY_Y);
		window.press(MENU_X, levelY);
	}

	/** Lays mines at the given {row, column} cells, every cell closed. */
	void fixBoard(int[]... mines) {
		// Every cell is first reset to '0' and closed, then the mines go in, and markCells writes
		// the neighbour counts.
		window.on(() -> {
			for (int i = 0; i < game.countCellsVertical; i++) {
				Arrays.fill(game.mas[i], '0');
				Arrays.fill(game.masOpen[i], 1);
			}
			for (int[] mine : mines) game.mas[mine[0]][mine[1]] = 'b';
			game.markCells();
			// Clears a loss from an earlier press, so the replaced board starts as not lost.
			game.flagGameOver = 0;
			return null;
		});
	}

	int count(int state) {
		return read(() -> {
			int n = 0;
			// Counts cells in one masOpen state: 1 is closed, 0 is open and 2 is flagged.
			for (int[] row : game.masOpen) for (int cell : row) if (cell == state) n++;
			return n;
		});
	}

	@Test
	public void playOpensLevelsAndBackReturnsToMenu() {
		window.press(MENU_X, PLAY_Y);
		assertEquals(2, read(() -> game.flagMenu));
		pressBack();
		assertEquals(1, read(() -> game.flagMenu));
	}

	@Test
	public void levelOpensClosedFieldOfItsSizeAndMines() {
		startLevel(AMATEUR_Y);
		assertEquals(3, read(() -> game.flagMenu));
		// Amateur gives a 12-row, 16-column field with 25 mines, and all 192 cells start closed.
		assertEquals(12, read(() -> game.mas.length));
		assertEquals(16, read(() -> game.mas[0].length));
		assertEquals(25, read(() -> game.countFactBombs()));
		assertEquals(16 * 12, count(1));
	}

	@Test
	public void extendedScreenBackAndNext() {
		startLevel(EXTENDED_Y);
		assertEquals(22, read(() -> game.flagMenu));
		pressBack();
		assertEquals(1, read(() -> game.flagMenu));
		startLevel(EXTENDED_Y);
		window.press(UP_X, WIDTH_Y);
		window.press(UP_X, MINES_Y);
		// (1127, 62) is the next key at the top right of the extended screen. One press up on
		// width and one on mines give 11 columns and 11 mines on 10 rows.
		window.press(1127, 62); // next
		assertEquals(3, read(() -> game.flagMenu));
		assertEquals(10, read(() -> game.mas.length));
		assertEquals(11, read(() -> game.mas[0].length));
		assertEquals(11, read(() -> game.countFactBombs()));
	}

	@Test
	public void extendedKeysKeepSizesAndMinesInRange() {
		startLevel(EXTENDED_Y);
		window.on(() -> {
			// The test puts each value at a limit. Down on width 5, up on height 99 and down on 2
			// mines must each leave the value unchanged.
			game.countCellsWidthTemp = 5;
			game.countCellsHeightTemp = 99;
			game.countBombsTemp = 2;
			return null;
		});
		window.press(DOWN_X, WIDTH_Y);
		window.press(UP_X, HEIGHT_Y);
		window.press(DOWN_X, MINES_Y);
		assertEquals(5, read(() -> game.countCellsWidthTemp));
		assertEquals(99, read(() -> game.countCellsHeightTemp));
		assertEquals(2, read(() -> game.countBombsTemp));
		// Mines at one below the cell count stay there when pressed up. Lowering the height to 98
		// then pulls the mines down to 5 * 98 - 1.
		window.on(() -> game.countBombsTemp = 5 * 99 - 1);
		window.press(UP_X, MINES_Y);
		assertEquals(5 * 99 - 1, read(() -> game.countBombsTemp));
		window.press(DOWN_X, HEIGHT_Y);
		assertEquals(5 * 98 - 1, read(() -> game.countBombsTemp));
	}

	@Test
	public void openingNumberZeroAndMine() {
		startLevel(BEGINNER_Y);
		fixBoard(new int[] {0, 0}, new int[] {9, 9});
		// With mines in opposite corners, (0,1) touches one mine, so only that cell opens.
		pressCell(0, 1);
		window.frames(3);
		assertEquals(1, count(0));
		// (5,5) touches no mine, and after the frames have run, the opening has spread to the far
		// corners (0,9) and (9,0).
		pressCell(5, 5);
		window.frames(30);
		assertEquals(0, read(() -> game.masOpen[0][9]));
		assertEquals(0, read(() -> game.masOpen[9][0]));
		fixBoard(new int[] {0, 0}, new int[] {9, 9});
		// Pressing a mine ends the game, and the other mine at (0,0) is shown open as well.
		pressCell(9, 9);
		assertEquals(1, read(() -> game.flagGameOver));
		assertEquals(0, read(() -> game.masOpen[0][0]));
	}

	@Test
	public void flagsToggleAndCountDown() {
		startLevel(BEGINNER_Y);
		fixBoard(new int[] {0, 0}, new int[] {9, 9});
		pressCell(0, 1);
		// The flag key switches presses to flagging. Flagging (5,5) turns it to 2 and drops the
		// mines-left figure from 10 to 9, and a second press clears it again.
		pressFlagKey();
		assertEquals(1, read(() -> game.flagMarkWithFlagPressed));
		pressCell(5, 5);
		assertEquals(2, read(() -> game.masOpen[5][5]));
		assertEquals(9, read(() -> game.countBombs - game.countFlags()));
		pressCell(5, 5);
		assertEquals(1, read(() -> game.masOpen[5][5]));
		assertEquals(10, read(() -> game.countBombs - game.countFlags()));
		// In flag mode, a press on the already opened (0,1) leaves it open.
		pressCell(0, 1);
		assertEquals(0, read(() -> game.masOpen[0][1]));
		pressCell(5, 5);
		pressFlagKey();
		assertEquals(0, read(() -> game.flagMarkWithFlagPressed));
		// Once flag mode is off, a normal press on the flagged (5,5) leaves it flagged instead of
		// opening it.
		pressCell(5, 5);
		assertEquals(2, read(() -> game.masOpen[5][5]));
	}

	@Test
	public void winWhenNoClosedCellTouchesAMine() {
		startLevel(BEGINNER_Y);
		fixBoard(new int[] {0, 0});
		pressCell(0, 1);
		pressCell(1, 0);
		assertEquals(0, read(() -> game.flagGameWin));
		// Opening the last neighbour of the mine wins. The mine is then shown flagged, while the
		// distant (5,5) is never touched and stays closed.
		pressCell(1, 1);
		assertEquals(1, read(() -> game.flagGameWin));
		assertEquals(2, read(() -> game.masOpen[0][0]));
		assertEquals(1, read(() -> game.masOpen[5][5]));
	}

	@Test
	public void retryDealsANewClosedBoard() {
		startLevel(BEGINNER_Y);
		fixBoard(new int[] {0, 0}, new int[] {9, 9});
		// Losing on the mine and then pressing Retry gives a fresh closed 10x10 field with 10
		// mines. A second Retry also switches flag mode off.
		pressCell(0, 0);
		pressRetry();
		assertEquals(0, read(() -> game.flagGameOver));
		assertEquals(100, count(1));
		assertEquals(10, read(() -> game.countFactBombs()));
		pressFlagKey();
		pressRetry();
		assertEquals(0, read(() -> game.flagMarkWithFlagPressed));
	}

	@Test
	public void backFromFieldReturnsToMenu() {
		startLevel(BEGINNER_Y);
		pressBack();
		assertEquals(1, read(() -> game.flagMenu));
	}

	@Test
	public void counterPadsToThreeDigits() {
		List<String> drawn = window.on(() -> {
			List<String> names = new ArrayList<>();
			// Records each texture's file name and x position instead of drawing. The number 7 in
			// a 90-wide box at x 0 comes out as three 30-wide digits: 0, 0 and 7.
			SpriteBatch recorder = new SpriteBatch() {
				@Override
				public void draw(Texture texture, float x, float y, float width, float height) {
					names.add(((FileTextureData) texture.getTextureData()).getFileHandle().name() + "@" + (int) x);
				}
			};
			new BoardNumImg().drawNumber(recorder, 7, 0, 0, 90, 30);
			recorder.dispose();
			return names;
		});
		assertEquals(Arrays.asList("0.png@0", "0.png@30", "7.png@60"), drawn);
	}
}
