/*
 * Runs the game screen. The constructor loads the logo, builds the stats and the world, and sends
 * each touch to the world after turning it into world units, and each key unchanged. Each frame
 * clears to Gfx.color. Until Gfx.loaded is set, it calls Gfx.Load and draws the logo centred at
 * (240, 400). After that it renders the world and then the stats on top. Resizing reaches only the
 * world.
 */
package com.priberel.kidoncrack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/**
 * Shows the logo until Gfx has loaded, then runs the world and draws the score over it. The score
 * is drawn in a 480 by 800 layout, stretched to the window.
 */
public class GameScreen extends ScreenAdapter {
	GameStats stats;
	GameWorld world;
	private SpriteBatch batch = new SpriteBatch();
	/**
	 * One vector is reused for every touch; each handler reads it right after ToWorld fills it.
	 */
	private Vector3 touch = new Vector3();

	public GameScreen(ActionResolver resolver)
	{
		Gfx.LoadLogo();
		stats = new GameStats();
		world = new GameWorld(stats, resolver);
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);
		// The projection is set once here and resize never changes it, so the batch's 480 by 800
		// layout scales with the window.
		batch.setProjectionMatrix(camera.combined);
		Gdx.input.setInputProcessor(new InputAdapter(){
			@Override
			public boolean touchDown(int x, int y, int pointer, int button){
				ToWorld(x, y);
				world.TouchDown(touch.x, touch.y);
				return true;
			}

			@Override
			public boolean touchDragged(int x, int y, int pointer){
				ToWorld(x, y);
				world.TouchDragged(touch.x, touch.y);
				return true;
			}

			@Override
			public boolean touchUp(int x, int y, int pointer, int button){
				ToWorld(x, y);
				world.TouchUp(touch.x, touch.y);
				return true;
			}

			@Override
			public boolean keyDown(int keycode){
				world.KeyDown(keycode);
				return true;
			}
		});
	}

	/**
	 * Turns window pixels into world units, in touch.
	 */
	private void ToWorld(int x, int y){
		// Unprojecting through the world's camera, not the batch's, gives the coordinates
		// GameWorld works in.
		world.camera.unproject(touch.set(x, y, 0));
	}

	@Override
	public void render(float delta){
		Gdx.gl.glClearColor(Gfx.color.r, Gfx.color.g, Gfx.color.b, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if(Gfx.loaded)
		{
			world.Render();
			batch.begin();
			stats.Draw(batch);
			batch.end();
		}
		else
		{
			Gfx.Load();
			batch.begin();
			// Integer halving centres the logo: a region 101 wide gives x = 240 - 50 = 190.
			batch.draw(Gfx.logo, 240 - Gfx.logo.getRegionWidth() / 2, 400 - Gfx.logo.getRegionHeight() / 2);
			batch.end();
		}
	}

	@Override
	public void resize(int width, int height){
		world.resize(width, height);
	}
}
