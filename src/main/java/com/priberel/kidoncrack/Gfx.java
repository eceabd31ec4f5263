/*
 * Static store of the texture regions the game draws, plus helpers that lay out numbers from
 * per-digit images. Load queues texture and sound loading onto the render thread once and sets
 * loaded when it is done. The width helpers give the pixel span the draw helpers cover, so callers
 * can center text.
 */
package com.priberel.kidoncrack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Gfx {
	public static TextureRegion head;
	public static TextureRegion ball;
	public static TextureRegion circle;
	public static TextureRegion logo;
	public static Color color;
	public static TextureRegion gameover;
	
	public static TextureRegion[] small = new TextureRegion[10];
	public static TextureRegion[] big = new TextureRegion[10];
	
	public static boolean loaded = false;
	public static boolean isloading = false;
	
	public static void LoadLogo(){
		color = Color.WHITE;
		logo = new TextureRegion(new Texture("images/logo.png"));

		isloading = false;
		loaded = false;
	}
	
	/**
	 * Sums each digit's width plus a 1-pixel gap; nr must be non-negative, as every character is
	 * used as a digit index.
	 */
	public static float SmallWidth(int nr){
		float n = 0;
		char[] chars = String.valueOf(nr).toCharArray();
		for(int i = 0; i < chars.length; i++){
			// Subtracting '0' maps '0'..'9' to 0..9.
			int index = chars[i] - '0';
			n += small[index].getRegionWidth() + 1;
		}
		return n;
	}
	
	public static float BigWidth(int nr){
		float n = 0;
		char[] chars = String.valueOf(nr).toCharArray();
		for(int i = 0; i < chars.length; i++){
			int index = chars[i] - '0';
			n += big[index].getRegionWidth() + 1;
		}
		return n;
	}
	
	/**
	 * Advances x by the same width plus gap that SmallWidth sums, so the two stay aligned.
	 */
	public static void DrawSmallNumber(float x, float y, SpriteBatch batch, int nr){
		char[] chars = String.valueOf(nr).toCharArray();
		for(int i = 0; i < chars.length; i++){
			int index = chars[i] - '0';
			batch.draw(small[index], x , y);
			x += small[index].getRegionWidth() + 1;
		}
	}
	
	public static void DrawBigNumber(float x, float y, SpriteBatch batch, int nr){
		char[] chars = String.valueOf(nr).toCharArray();
		for(int i = 0; i < chars.length; i++){
			int index = chars[i] - '0';
			batch.draw(big[index], x , y);
			x += big[index].getRegionWidth() + 1;
		}
	}
	
	public static void Load(){
		// isloading stops repeat calls from queuing a second load.
		if(isloading == false)
		{
			isloading = true;
			
			// postRunnable runs the block on the render thread, where the GL context needed to
			// create textures exists.
			Gdx.app.postRunnable(new Runnable() {	
				@Override
				public void run() {
					Sounds.Load();
			        ball = new TextureRegion(new Texture("images/ball.png"));
			        circle = new TextureRegion(new Texture("images/circle.png"));
					head = new TextureRegion(new Texture("images/head.png"));
					
					gameover = new TextureRegion(new Texture("images/gameover.png"));
					for(int i = 0; i <= 9; i++){
						small[i] = new TextureRegion(new Texture("images/small_" + i + ".png"));
						big[i] = new TextureRegion(new Texture("images/big_" + i + ".png"));
					}
			        
			        color = Color.valueOf("ff7f50");
			        // Set last so callers polling loaded see every region assigned.
			        loaded = true;
			        Sounds.intro.play();
				}
			});
		}

	}
}
