/*
 * Runs a real game for about two and a half seconds and checks that update and render run on their
 * named threads, that a key press sent before start reaches update, and that an enabled fader gets
 * drawn. The flag test checks enable, disable, toggle and that init clears them. Engine threads
 * write results into static fields, and the test thread reads them only after those threads have
 * been joined.
 */
package com.engine;

import static org.junit.Assert.*;

import com.engine.graphics.GraphicsHandler;
import com.engine.graphics.effects.FadeHandler;
import com.engine.graphics.effects.Fader;
import com.engine.graphics.intro.Intro;
import com.engine.input.Keyboard;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import org.junit.Test;

public class EngineTest {
	/**
	 * Volatile so values written on the engine's threads are seen by the test thread.
	 */
	static volatile String updateThread, renderThread;
	static volatile boolean spaceDown, faderDrawn;

	static class Game extends LEngine {
		Game() {
			super(640, 480, "Test Game");
		}

		public void update() {
			updateThread = Thread.currentThread().getName();
			spaceDown = Keyboard.isDown(KeyEvent.VK_SPACE);
		}

		public void render() {
			renderThread = Thread.currentThread().getName();
		}
	}

	@Test
	public void startedGameIsUpdatedAndRenderedByItsThreads() throws Exception {
		Game game = new Game();
		assertEquals("Test Game", LEngine.FRAME.getTitle());
		assertEquals(640, LEngine.FRAME.getWidth());
		assertEquals(480, LEngine.FRAME.getHeight());
		// The press goes through the engine's own listener before start, so spaceDown is true only
		// if update sees the key as held on its thread.
		LEngine.key.keyPressed(new KeyEvent(LEngine.FRAME, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
		LEngine.enable(LEngine.LE_FADERS);
		GraphicsHandler.initFadeHandler(new FadeHandler());
		// Its render only sets a flag, so faderDrawn proves the running engine drew faders.
		new Fader(null) {
			public void update() {
			}

			public void render(Graphics g) {
				faderDrawn = true;
			}
		};
		// The intro is private, so reflection is the only way to check that skipIntro clears show.
		Field introField = LEngine.class.getDeclaredField("intro");
		introField.setAccessible(true);
		Intro intro = (Intro) introField.get(game);
		assertTrue(intro.show);
		game.skipIntro();
		assertFalse(intro.show);

		game.start();
		Thread.sleep(2500);
		LEngine.run = false;
		// Clearing run first lets the loops end, and joining every thread named with the "_thread"
		// suffix makes sure their last writes happen before the assertions.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().endsWith("_thread")) {
				t.join();
			}
		}
		LEngine.FRAME.dispose();
		assertEquals("update_thread", updateThread);
		assertEquals("render_thread", renderThread);
		assertTrue(spaceDown);
		assertTrue(faderDrawn);
		assertTrue("ups " + LEngine.ups, LEngine.ups >= 40 && LEngine.ups <= 80);
	}

	@Test
	public void flags() {
		// The final init undoes the enabled graphics flag, so init resets every flag to off.
		LEngine.init();
		LEngine.enable(LEngine.LE_FADERS);
		assertTrue(LEngine.getProperty(LEngine.LE_FADERS));
		assertFalse(LEngine.getProperty(LEngine.LE_GRAPHICS));
		LEngine.toggle(LEngine.LE_FADERS);
		assertFalse(LEngine.getProperty(LEngine.LE_FADERS));
		LEngine.toggle(LEngine.LE_FADERS);
		LEngine.disable(LEngine.LE_FADERS);
		assertFalse(LEngine.getProperty(LEngine.LE_FADERS));
		LEngine.enable(LEngine.LE_GRAPHICS);
		LEngine.init();
		assertFalse(LEngine.getProperty(LEngine.LE_GRAPHICS));
	}
}
