/*
 * Draws in world units a dotted aim line from the fixed launch point to the touch, plus head and
 * ball sprites placed and rotated from their Box2D bodies. Load must follow Gfx loading, since the
 * sprites wrap its regions.
 */
package com.priberel.kidoncrack;

import java.util.Iterator;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

public class GameRenderer {
	private boolean loaded = false;

	private Sprite ballSprite;	
	private Sprite headSprite;
	
	public GameRenderer(){
		loaded = false;
	}
	
	private Vector2 middle(Vector2 v1, Vector2 v2){
		return new Vector2((v2.x + v1.x) / 2, (v1.y + v2.y) / 2); 
	}
	
	/**
	 * Returns the midpoint, quarter and three-quarter points between the launch point (2.4, 1.5)
	 * and pos2, then pos2 itself; a touch at (2.4, 0.5) yields y 1.0, 1.25, 0.75 and 0.5.
	 */
	public Array<Vector2> circles(Vector2 pos2){
		Array<Vector2> output = new Array<Vector2>();
		Vector2 pos = new Vector2(2.4f, 1.5f);
		Vector2 middle = middle(pos, pos2);
		Vector2 middle2 = middle(pos, middle);
		Vector2 middle3 = middle(middle, pos2);
		output.add(middle);
		output.add(middle2);
		output.add(middle3);
		output.add(pos2);
		return output;
	}
	
	public void DrawCircles(Vector2 pos2, SpriteBatch batch){
		Array<Vector2> pos = circles(pos2);
		Iterator<Vector2> iterator = pos.iterator();
		while(iterator.hasNext()){
			Vector2 p = iterator.next();
			// Each dot is 0.25 units wide, offset by half so it centers on the point.
			batch.draw(Gfx.circle, p.x - 0.125f, p.y - 0.125f, 0.25f, 0.25f);
		}

	}
	
	public void Load(){
		if(!loaded)
		{
			LoadSprites();
			loaded = true;
		}
	}
	
	public void LoadSprites(){
		headSprite = new Sprite(Gfx.head);
		headSprite.setSize(0.6f,0.6f);
		headSprite.setOriginCenter();
		
		ballSprite = new Sprite(Gfx.ball);

	}
	
	public void DrawHead(Body body, Batch batch){
		// Subtracting half the 0.6 sprite size centers the head on the body.
		float x = body.getPosition().x - 0.3f;
		float y = body.getPosition().y - 0.3f;
		float angle = body.getAngle() * MathUtils.radiansToDegrees;
		headSprite.setPosition(x,y);
		headSprite.setRotation(angle);
		headSprite.draw(batch);
	}
	
	public void DrawBall(Body body, Batch batch, float size) {
		// Size is set on each call from the radius, and the origin is recentered so rotation turns
		// about the middle.
		ballSprite.setSize(size * 2, size * 2);
		ballSprite.setOriginCenter();
		float x = body.getPosition().x - size;
		float y = body.getPosition().y - size;
		float angle = body.getAngle() * MathUtils.radiansToDegrees;
		ballSprite.setPosition(x, y);
		ballSprite.setRotation(angle);
		ballSprite.draw(batch);
	}

}
