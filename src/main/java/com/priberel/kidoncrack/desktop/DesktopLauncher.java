package com.priberel.kidoncrack.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.priberel.kidoncrack.MainClass;

/**
 * Starts the game in a 480 by 800 window, the layout GameStats draws in.
 */
public class DesktopLauncher {
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(480, 800);
		config.setTitle("");
		// GameWorld steps 1/60 s a frame, so 60 frames a second is the game's real speed.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MainClass(new InterstitialStandIn()), config);
	}
}
