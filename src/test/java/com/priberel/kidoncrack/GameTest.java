/*
 * Drives GameWorld directly with touches, key presses and frame steps, and checks Gfx,
 * GameRenderer, Human and GameStats on their own. Headless.Start boots the app once for all tests.
 * NewWorld gives each test new stats and a new world, which report losses to this instance's
 * counter. Throw presses, drags and releases, and Render steps the world one frame per call.
 */
package com.priberel.kidoncrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

/**
 * One test for each job the game offers, on the headless backend. Touches are in world units, as
 * GameScreen hands them to GameWorld.
 */
public class GameTest {
	private GameStats stats;
	/**
	 * JUnit builds a new instance for each test, so ads.asked starts at 0 every time, while
	 * Headless.started is shared by the whole run.
	 */
	private Headless ads = new Headless();
	private GameWorld world;

	@BeforeClass
	public static void Start() throws InterruptedException {
		Headless.Start();
	}

	private void NewWorld(){
		stats = new GameStats();
		world = new GameWorld(stats, ads);
	}

	private void Throw(float x, float y){
		// Each throw starts with a press at (2.4, 1.5). The aim test shows that a press elsewhere
		// launches nothing.
		world.TouchDown(2.4f, 1.5f);
		world.TouchDragged(x, y);
		world.TouchUp(x, y);
	}

	private void Render(int frames){
		for(int i = 0; i < frames; i++)
			world.Render();
	}

	@Test
	public void StartLoadsAndRunsTheWorld() throws InterruptedException {
		assertTrue(Gfx.loaded);
		assertEquals(Color.valueOf("ff7f50"), Gfx.color);
		assertTrue(Gfx.big[9] != null && Sounds.intro != null);
		GameScreen screen = (GameScreen)Headless.game.getScreen();
		// A ball flung sideways leaves the field only if the screen's frames step its world.
		Gdx.app.postRunnable(() -> {
			screen.world.TouchDown(2.4f, 1.5f);
			screen.world.TouchUp(20, 1.5f);
		});
		// Polls for up to 200 × 10 ms = 2 s until the screen's frames lose the game and ask for
		// one interstitial.
		for(int i = 0; i < 200 && Headless.started.asked == 0; i++)
			Thread.sleep(10);
		assertEquals(1, Headless.started.asked);
		assertFalse(screen.stats.playing);
	}

	@Test
	public void AimDrawsFourDotsAndOnlyFromTheBall(){
		Array<Vector2> dots = new GameRenderer().circles(new Vector2(2.4f, 0.5f));
		// All expected dots share the ball's x and lie 0.5, 0.75, 0.25 and 0 above it.
		float[] ys = {1f, 1.25f, 0.75f, 0.5f};
		assertEquals(4, dots.size);
		for(int i = 0; i < 4; i++)
			assertEquals(new Vector2(2.4f, ys[i]), dots.get(i));
		NewWorld();
		// The release here matches a throw that works, but the press is away from (2.4, 1.5).
		world.TouchDown(4, 6);
		world.TouchDragged(2.4f, 0.5f);
		world.TouchUp(2.4f, 0.5f);
		assertEquals(0, stats.balls);
	}

	@Test
	public void ThrowLaunchesAndSpawnsTheNextBall(){
		NewWorld();
		// The head swings away first, so the throw misses it.
		Render(100);
		Throw(2.4f, 0.5f);
		assertEquals(1, stats.balls);
		world.Render();
		// The press comes before the loss, and the release comes after it.
		world.TouchDown(2.4f, 1.5f);
		// Only an impulse of (0, 2) takes the ball out of the field this soon.
		Render(30);
		assertFalse(stats.playing);
		assertEquals(1, ads.asked);
		world.TouchUp(2.4f, 1.5f);
		assertEquals("a new waiting ball took the drag", 2, stats.balls);
	}

	@Test
	public void ThrowAtTheHeadScores(){
		// No warm-up frames here, so the head is still in the throw's path.
		NewWorld();
		Throw(2.4f, 0.5f);
		Render(20);
		assertEquals(1, stats.scor);
		assertTrue(stats.playing);
	}

	@Test
	public void BarSlidesTurnsAndSpeedsUp(){
		Human human = new Human(new World(new Vector2(0, -9.81f), true));
		float before;
		do
		{
			before = human.box.getPosition().x;
			// The loop stops at the first Update that doesn't move right, and before keeps the x
			// from just before that Update.
			human.Update();
		}
		while(human.box.getPosition().x > before);
		assertTrue("turned at the limit", before + 0.01f >= 4.775f - 1e-4f);
		human.Update();
		// Two updates past before, the bar sits 0.011 left of it.
		assertEquals(before - 0.011f, human.box.getPosition().x, 1e-4f);
		new GameStats().RestartGame(human);
		before = human.box.getPosition().x;
		human.Update();
		// After RestartGame a single step is 0.01 left again.
		assertEquals(before - 0.01f, human.box.getPosition().x, 1e-4f);
	}

	@Test
	public void ReleaseLosesWhenTwoThrowsAreUnscored(){
		NewWorld();
		stats.scor = 3;
		// With a score of 3, four press-point throws keep the game going and the fifth loses it.
		// With a score of 1, the third loses it.
		for(int i = 0; i < 4; i++)
			Throw(2.4f, 1.5f);
		assertTrue(stats.playing);
		Throw(2.4f, 1.5f);
		assertFalse(stats.playing);
		assertEquals(1, ads.asked);
	}

	@Test
	public void RecordIsWrittenOnlyWhenBeaten(){
		GameStats stats = new GameStats();
		// Clears any record left in target/prefs by earlier runs.
		stats.prefs.clear();
		stats.scor = 5;
		stats.Lose();
		stats.scor = 3;
		stats.Lose();
		assertEquals(5, new GameStats().prefs.getInteger("record"));
		// A new HeadlessPreferences reads the file in the Headless preferences folder, so the
		// record must have been written there.
		assertEquals(5, new HeadlessPreferences("priberel", Headless.prefs).getInteger("record"));
	}

	@Test
	public void TouchAfterLosingRestarts(){
		NewWorld();
		stats.scor = 1;
		for(int i = 0; i < 3; i++)
			Throw(2.4f, 1.5f);
		assertFalse(stats.playing);
		// After a loss, this touch resets score and balls and starts play again.
		world.TouchDown(1, 7);
		assertEquals(0, stats.scor);
		assertEquals(0, stats.balls);
		assertTrue(stats.playing);
	}

	@Test
	public void KeysCutAndTieTheRope() throws Exception {
		NewWorld();
		// human is private, so it is read through reflection.
		Field field = GameWorld.class.getDeclaredField("human");
		field.setAccessible(true);
		Human human = (Human)field.get(world);
		// Each key pressed twice: a second cut or a second rope must change nothing.
		world.KeyDown(Input.Keys.A);
		world.KeyDown(Input.Keys.A);
		// Long enough for the head to come to rest on the ground.
		Render(300);
		assertTrue(human.head.getPosition().dst(human.box.getPosition()) > 5);
		world.KeyDown(Input.Keys.B);
		world.KeyDown(Input.Keys.B);
		Render(60);
		// After tying, the head settles 0.4 from the box, within 0.02.
		assertEquals(0.4f, human.head.getPosition().dst(human.box.getPosition()), 0.02f);
		world.KeyDown(Input.Keys.A);
		Render(60);
		assertTrue(human.head.getPosition().dst(human.box.getPosition()) > 1);
	}

	@Test
	public void ResizeExtendsTheWorldView(){
		NewWorld();
		world.resize(960, 800);
		// A wider window keeps 8 units of height and shows more than 4.8 units across.
		assertEquals(8, world.camera.viewportHeight, 1e-4f);
		assertTrue(world.camera.viewportWidth > 4.8f);
	}

	@Test
	public void NumberWidthsCountEachGlyphPlusOne(){
		assertEquals(42, Gfx.SmallWidth(42), 0);
		assertEquals(82, Gfx.BigWidth(42), 0);
	}
}
