package com.Zalvono;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Test helper: the game in a real 1200x700 LWJGL window, driven on its own thread. Each call of
 * on() waits for one loop of the game, and every loop that runs a posted task renders a frame.
 */
class GameWindow {
	final Zalvono game;
	final LwjglApplication app;

	GameWindow(Zalvono game) {
		String arch = System.getProperty("os.arch");
		Assume.assumeTrue("the libGDX 1.4.1 desktop natives are x86 only, this is " + arch, arch.equals("amd64") || arch.equals("x86_64"));
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 1200;
		config.height = 700;
		config.forceExit = false;
		this.game = game;
		app = new LwjglApplication(game, config);
		on(() -> null); // runs after create()
	}

	/** Runs the task on the game's thread before its next frame and returns its result. */
	<T> T on(Callable<T> task) {
		CountDownLatch done = new CountDownLatch(1);
		Object[] result = new Object[2];
		app.postRunnable(() -> {
			try {
				result[0] = task.call();
			} catch (Throwable t) {
				result[1] = t;
			}
			done.countDown();
		});
		try {
			assertTrue("the game's loop did not run the task", done.await(30, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (result[1] instanceof Error) throw (Error) result[1];
		if (result[1] != null) throw new RuntimeException((Throwable) result[1]);
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	/** A finger's press: touch down, one frame, touch up. */
	void press(float x, float y) {
		on(() -> Gdx.input.getInputProcessor().touchDown((int) x, (int) y, 0, 0));
		on(() -> Gdx.input.getInputProcessor().touchUp((int) x, (int) y, 0, 0));
	}

	void frames(int count) {
		for (int k = 0; k < count; k++) on(() -> null);
	}
}
