/*
 * Starts the game on a GameScreen given the ActionResolver passed at construction; render lets
 * Game draw the current screen.
 */
package com.priberel.kidoncrack;

import com.badlogic.gdx.Game;

public class MainClass extends Game {

	private ActionResolver actionResolver;

	public MainClass(ActionResolver ar)
	{
		actionResolver = ar;
	}
	
	@Override
	public void create () {

        setScreen(new GameScreen(actionResolver));
	}

	@Override
	public void render () {
		super.render();
			
	}
}
