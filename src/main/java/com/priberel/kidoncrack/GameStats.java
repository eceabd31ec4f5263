/*
 * Holds the score, throw count and playing flag shared by GameWorld and CListener, and keeps the
 * best score in preferences. It draws the score and, after a loss, the game-over image and the
 * record.
 */
package com.priberel.kidoncrack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameStats {
	public Preferences prefs;
	public int scor = 0;
	public boolean playing = false;
	public int balls = 0;
	public GameStats()
	{
		prefs = Gdx.app.getPreferences("priberel");
		scor = 0;
	}
	
	
	public void RestartGame(Human human){
		scor = 0;
		playing = true;
		human.ResetSpeed();
		balls = 0;
	}
	
	public void Lose(){
		playing = false;
		// The record is written and flushed only when beaten.
		if(prefs.getInteger("record", 0) < scor){
			prefs.putInteger("record", scor);
			prefs.flush();
		}
	}

	
	public void Draw(SpriteBatch batch){
		Gfx.DrawBigNumber(240 - Gfx.BigWidth(scor) / 2, 370, batch, scor);
		if(playing == false)
		{
			batch.draw(Gfx.gameover,5,200);
			int record = prefs.getInteger("record", 0);
			Gfx.DrawSmallNumber(240 - Gfx.SmallWidth(record) / 2, 150, batch, record);
		}
	}
}
