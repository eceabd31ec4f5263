package com.priberel.kidoncrack;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import java.io.File;
import java.nio.IntBuffer;

import org.mockito.invocation.InvocationOnMock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

/**
 * Starts the game once on the headless backend, as the launcher does, with a GL20 mock that
 * reports every shader and program as compiled. Counts the interstitials asked for.
 */
class Headless implements ActionResolver {
	int asked = 0;
	static Headless started = new Headless();
	static MainClass game;
	/** Under target/, given from the user's home, where headless preferences are kept. */
	static String prefs = new File(System.getProperty("user.home")).toPath()
			.relativize(new File("target/prefs").getAbsoluteFile().toPath()).toString();

	public void showOrLoadInterstital(){
		asked++;
	}

	static synchronized void Start() throws InterruptedException {
		if(game == null)
		{
			Gdx.gl = Gdx.gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(Headless::Compiled));
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.preferencesDirectory = prefs;
			game = new MainClass(started);
			new HeadlessApplication(game, config);
			for(int i = 0; i < 500 && !Gfx.loaded; i++)
				Thread.sleep(10);
		}
	}

	private static Object Compiled(InvocationOnMock call){
		for(Object arg : call.getArguments())
			if(arg instanceof IntBuffer)
				((IntBuffer)arg).put(0, 1);
		Class<?> type = call.getMethod().getReturnType();
		return type == int.class ? 1 : type == String.class ? "" : null;
	}
}
