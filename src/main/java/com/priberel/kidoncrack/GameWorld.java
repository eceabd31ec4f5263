/*
 * Runs the game: it owns the Box2D world, camera and batch, steps physics each frame, removes
 * balls that leave play and draws the scene. Touches drag the waiting ball on a mouse joint and,
 * on release, fire it and spawn the next one. When the throw count outruns the score, the round
 * ends.
 */
package com.priberel.kidoncrack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class GameWorld {
	/**
	 * Fixed step of 1/60 s with 6 velocity and 2 position iterations for World.step.
	 */
	float t = 1/60f;
	int v = 6, p = 2;
	public OrthographicCamera camera;
	private Viewport viewport;
	private SpriteBatch batch;
	private World world;
	private Body ground_body;
	private Box2DDebugRenderer renderer = new Box2DDebugRenderer();
	
	private Array<Ball> balls = new Array<Ball>();
	
	private Vector2 StartPoint = new Vector2();
	private Vector2 touchp = new Vector2();
	
	private boolean dragging = false;	
	private MouseJoint joint;
	private ActionResolver resolver;
	CListener listener;
	
	private GameStats stats;
	private Human human;
	private GameRenderer gameR;

	public GameWorld(GameStats s, ActionResolver r){

		resolver = r;
		listener = new CListener(s);
		stats = s;
		Gdx.input.setCatchMenuKey(true);
		// The view is centered on its middle; ExtendViewport keeps at least this 4.8 by 8 area
		// visible and widens it to fit the screen ratio.
		camera = new OrthographicCamera(4.8f, 8);
		camera.position.set(2.4f, 4, 0);
		viewport = new ExtendViewport(4.8f, 8,  camera);
		batch = new SpriteBatch();
		
        world = new World(new Vector2(0, -9.81f), true);
        
		ground_body = Box2DMethods.AddGround(world);
		
		balls.add(new Ball(world));
        
		
        human = new Human(world);
        
        world.setContactListener(listener);
        
        gameR = new GameRenderer();
        
        stats.RestartGame(human);
	}
	
	 
	public void Render(){
        gameR.Load();
		Update();

		world.step(t, v, p);
		human.Update();
		for(int i = 0; i < balls.size; i++){
			
			// Balls beyond -3 or 11 on either axis are removed; i is decremented so the element
			// shifted into this slot is not skipped.
			if(balls.get(i).getY() > 11 || balls.get(i).getY() < -3 || balls.get(i).getX() > 11 || balls.get(i).getX() < -3){
				balls.get(i).Destroy(world);
				balls.removeIndex(i);
				i--;
				// A lost ball ends the round when throws exceed points: after one throw with no
				// head hit, balls 1 > scor 0 loses.
				if(stats.playing && stats.balls > stats.scor)
				{
					stats.Lose();
					resolver.showOrLoadInterstital();
				}
			}

		}
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
        if(dragging)
        {
        	gameR.DrawCircles(touchp, batch);
        }
		
		if(stats.playing){
			for(Ball b : balls){
				gameR.DrawBall(b.body, batch, b.size);
			}
		}
		gameR.DrawHead(human.head, batch);
		batch.end();
	}
	
	public void Update(){
	}
	
	public void resize(int width, int height){
		viewport.update(width, height);
	}

	public void TouchDown(float x, float y){
		if(stats.playing){
			// Only the newest ball, the one waiting at launch, can be grabbed, and x and y must be
			// world coordinates.
			if(balls.get(balls.size - 1).fixture.testPoint(x, y)){
				MouseJointDef mjd = new MouseJointDef();
				mjd.bodyA = ground_body;
				mjd.bodyB = balls.get(balls.size - 1).body;
				mjd.target.set(x, y);
				mjd.maxForce = 10000;
				joint = (MouseJoint)world.createJoint(mjd);        	
				StartPoint.set(2.4f,1.5f);

			}
		}else{
			stats.RestartGame(human);
		}
	
	}
	
	public void TouchDragged(float x, float y){
		
		if(joint != null){
			dragging = true;
        	touchp.set(x, y);
        	joint.setTarget(new Vector2(x, y));
		}
        else
        {
        	dragging = false;
        }
	}
	
	public void TouchUp(float x, float y){
		if(joint != null)
		{
			dragging = false;
			world.destroyJoint(joint);
			joint = null;
			
			int strength = 2;
			
			// The impulse points from the release point back to the launch point, doubled:
			// releasing at (2.4, 0.5) gives (0, 2), straight up.
			float xVect = (StartPoint.x - x)*strength;
			float yVect = (StartPoint.y - y)*strength;
			
			balls.get(balls.size - 1).body.setType(BodyDef.BodyType.DynamicBody);
			balls.get(balls.size - 1).fixture.setSensor(false);
			balls.get(balls.size - 1).body.applyLinearImpulse(xVect, yVect, 
												balls.get(balls.size - 1).body.getPosition().x, 
												balls.get(balls.size - 1).body.getPosition().y, true);
        	// The new waiting ball becomes the last element, so later touches target it.
        	balls.add(new Ball(world));
        	stats.balls++;
			// Allows one more throw than points, leaving room for the ball just fired; two throws
			// with no hit, 2 > 1, lose.
			if(stats.playing && stats.balls > stats.scor + 1)
			{
				stats.Lose();
				resolver.showOrLoadInterstital();
			}

		}
	}
	
	public void KeyDown(int keycode){
        if(keycode == Input.Keys.A){
        	human.Dezleaga(world);
        }
        if(keycode == Input.Keys.B){
        	human.Leaga(world);
        }
	}
}
