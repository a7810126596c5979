/*
 * Runs one window through its whole life. The tests run in name order, so the start layout is
 * checked first and the Quit press, which ends the application, comes last. A Zalvono subclass
 * overrides dispose() to note how many managed textures remain and to release the latch the last
 * test waits on.
 */
package com.Zalvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** A window of its own: the start, then Quit, which ends it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartAndQuitTest {
	static final CountDownLatch disposed = new CountDownLatch(1);
	/**
	 * Stays -1 unless dispose() has run.
	 */
	static int texturesLeft = -1;
	static GameWindow window;

	@BeforeClass
	public static void open() {
		window = new GameWindow(new Zalvono() {
			@Override
			public void dispose() {
				super.dispose();
				// Read after super.dispose(), so the count shows only textures the game left
				// undisposed.
				texturesLeft = Texture.getNumManagedTextures();
				disposed.countDown();
			}
		});
	}

	@Test
	public void mainMenuAtStartWithLayoutFromScreenSize() {
		Zalvono game = window.game;
		window.on(() -> {
			// flagMenu 1 is the main menu, and the layout values below already come from the
			// 1200x700 screen before any level is chosen.
			assertEquals(1, game.flagMenu);
			assertEquals(100, game.yBegin, 0.01);
			assertEquals(50, game.sizeCell, 0.01);
			assertEquals(75, game.sizeKey, 0.01);
			assertEquals(350, game.xBegin, 0.01);
			return null;
		});
	}

	@Test
	public void quitEndsTheGame() throws InterruptedException {
		// (600, 490) is Quit in the 1200x700 main menu. GameWindow turns forceExit off, so the
		// exit ends the game but not the JVM running the tests.
		window.press(600, 490);
		assertTrue("dispose() did not run", disposed.await(10, TimeUnit.SECONDS));
		assertEquals("textures left after dispose()", 0, texturesLeft);
	}
}
