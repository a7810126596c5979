/*
 * Starts the game on the desktop by giving a new Zalvono and a 1200 by 700 window configuration to
 * the LWJGL application.
 */
package com.Zalvono.desktop;

import com.Zalvono.Zalvono;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {
	public static void main (String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 1200;
		config.height = 700;
		new LwjglApplication(new Zalvono(), config);
	}
}
