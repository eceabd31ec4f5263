/*
 * Static helpers that build the game's Box2D bodies: a dynamic circle for balls, four static chain
 * edges framing the 4.8 by 8 world, and a ground edge that GameWorld uses as the mouse joint
 * anchor.
 */
package com.priberel.kidoncrack;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Box2DMethods {
	
	public static Body AddBallBody(World world,float x, float y){
		BodyDef def = new BodyDef();
		def.position.set(x, y);
		def.type = BodyDef.BodyType.DynamicBody;
		return world.createBody(def);
	}
	
	public static Fixture AddBallFixture(World world, Body body, float size){
		FixtureDef fdef = new FixtureDef();
		// Restitution 0.7 makes the ball rebound with 70% of its incoming normal speed.
		fdef.density = 0.3f;  
		fdef.restitution = 0.7f;
		fdef.friction = 0.5f;
		CircleShape shape = new CircleShape();
		shape.setRadius(size);
		fdef.shape = shape;
		Fixture fixture = body.createFixture(fdef);
		// The fixture keeps its own copy of the shape, so the native shape can be freed right
		// away.
		shape.dispose();
		return fixture;
	}
  
	public static void AddCover(World world){
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(0, 0);
		bodyDef.type = BodyDef.BodyType.StaticBody;
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = 1;
        ChainShape shape = new ChainShape();

        // Edges run bottom, right, top and left, enclosing x 0..4.8 and y 0..8; each gets its own
        // static body from the shared defs.
        shape.createChain(new float[] {0, 0, 4.8f, 0});
        fixtureDef.shape = shape;
        world.createBody(bodyDef).createFixture(fixtureDef);   
        
        shape = new ChainShape();
        shape.createChain(new float[] {4.8f, 0, 4.8f, 8});
        fixtureDef.shape = shape;
        world.createBody(bodyDef).createFixture(fixtureDef);
        
        shape = new ChainShape();
        shape.createChain(new float[] {4.8f, 8, 0, 8});
        fixtureDef.shape = shape;
        world.createBody(bodyDef).createFixture(fixtureDef);
        
        shape = new ChainShape();
        shape.createChain(new float[] {0, 8, 0, 0});
        fixtureDef.shape = shape;
        world.createBody(bodyDef).createFixture(fixtureDef);
	}
	
	public static Body AddGround(World world){
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(4.8f/2, 0);
		bodyDef.type = BodyDef.BodyType.StaticBody;
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = 1;
        ChainShape shape = new ChainShape();

        // Chain points are local to the body at x 2.4, so the edge spans world x -0.6 to 5.4 along
        // y 0.
        shape.createChain(new float[] {-3, 0, 3, 0});
        fixtureDef.shape = shape;
        Body aux = world.createBody(bodyDef);
        aux.createFixture(fixtureDef);
        return aux;
	}

}
