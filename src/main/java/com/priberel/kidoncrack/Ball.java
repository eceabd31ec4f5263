/*
 * Wraps a Box2D circle body that waits at the launch point, held static and as a sensor, until a
 * throw makes it dynamic and solid. The position getters read the body, and Destroy removes it
 * from its world.
 */
package com.priberel.kidoncrack;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;

public class Ball {
	public Body body;
	public Fixture fixture;
	public float size = 0;
	
	public Ball(World world)
	{
		body = Box2DMethods.AddBallBody(world, 2.4f, 1.5f);
		size = 0.3f;
		fixture = Box2DMethods.AddBallFixture(world, body, size);
		// CListener matches this tag to detect ball contacts.
		fixture.setUserData("ball");
		body.setType(BodyDef.BodyType.StaticBody);
		fixture.setSensor(true);
	}

    public void Draw(SpriteBatch batch) {
    }

    public float getX(){
		return body.getPosition().x;
	}
    public float getY(){
		return body.getPosition().y;
	}

    public void Destroy(World world) {
        world.destroyBody(body);
    }

}
