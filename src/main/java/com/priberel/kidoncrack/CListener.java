/*
 * Reacts to Box2D contacts by playing a bounce sound when a thrown ball hits any solid fixture.
 * When a ball touches a fixture tagged "head", it raises the shared score in GameStats.
 */
package com.priberel.kidoncrack;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

public class CListener implements ContactListener {
	GameStats stats;
	public CListener(GameStats s){
		stats = s;
	}
	
	private boolean Good(Fixture f1, Fixture f2){
		return f1 != null && f2 != null && f1.getUserData() != null && f2.getUserData() != null;
	}
	
	private void CheckFixture(Fixture f){
		if(f != null && f.getUserData() != null){
			System.out.println(f.getUserData().toString());
		}
	}
	
	private String FixtureText(Fixture f){
		return f.getUserData().toString();
	}
	/**
	 * Both fixtures must be solid; a waiting ball is a sensor, so it never triggers the bounce
	 * sound until TouchUp clears its sensor flag.
	 */
	private boolean BallHitSomeThing(Fixture f1, Fixture f2){
        return (
        		(f1.isSensor() == false && f2.isSensor() == false)
        	  &&
        		
        		( 
        				(f1.getUserData() != null && f1.getUserData().toString().equals("ball") && !f2.isSensor()) ||
        				(f2.getUserData() != null && f2.getUserData().toString().equals("ball") && !f1.isSensor())
        		)
        		);
	}
	
	/**
	 * FixtureText dereferences user data without checks, so callers must confirm both fixtures
	 * carry data first.
	 */
	private boolean HeadHit(Fixture f1, Fixture f2){
		return (FixtureText(f1).equals("head") && FixtureText(f2).equals("ball")) || 
				(FixtureText(f2).equals("head") && FixtureText(f1).equals("ball"));
	}

	@Override
	public void beginContact(Contact contact) {
		
        Fixture f1 = contact.getFixtureA();
        Fixture f2 = contact.getFixtureB();
        
        if(BallHitSomeThing(f1, f2)) {
        	Sounds.ball.play();
        }
		
        // Good runs first so HeadHit never sees null user data; each begun head contact adds one
        // point.
        if(Good(f1, f2)){
        	if(HeadHit(f1, f2)){
        		stats.scor++;
        		Sounds.PlayRandomSound();
        	}
        }
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
