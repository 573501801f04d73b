/*
 * Checks the intro and faders by calling update a set number of times and then rendering into
 * small images, reading the red of the top-left pixel as brightness. White is drawn under the
 * faders, so a low red means the screen is near black. The fader helper resets the engine flags,
 * enables faders, installs a new FadeHandler and counts the dark and complete callbacks, which the
 * tests then compare against tick counts.
 */
package com.engine;

import static org.junit.Assert.*;

import com.engine.graphics.GraphicsHandler;
import com.engine.graphics.GraphicsTools;
import com.engine.graphics.SpriteSheet;
import com.engine.graphics.effects.FadeHandler;
import com.engine.graphics.effects.FadeInterface;
import com.engine.graphics.effects.Fader;
import com.engine.graphics.intro.Intro;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class GraphicsTest {
	private int complete, dark;

	/**
	 * Reads only pixel (0, 0); every test fills the whole image evenly, so one pixel stands for
	 * all of it.
	 */
	private int red(BufferedImage image) {
		return new Color(image.getRGB(0, 0)).getRed();
	}

	// Draws white, then the faders on top, and returns the red of the result.
	private int drawFaders() {
		BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 4, 4);
		GraphicsHandler.render(g);
		return red(image);
	}

	/**
	 * Order matters: flags are reset and faders enabled and a new handler installed before the
	 * Fader exists, and the callback counters are cleared so earlier tests leave nothing behind.
	 */
	private Fader fader(Fader.FADE_TYPE type) {
		LEngine.init();
		LEngine.enable(LEngine.LE_FADERS);
		GraphicsHandler.initFadeHandler(new FadeHandler());
		complete = dark = 0;
		Fader fader = new Fader(new FadeInterface() {
			public void onFadeComplete() {
				complete++;
			}

			public void onFadeDark() {
				dark++;
			}
		});
		fader.setFadeType(type);
		return fader;
	}

	private void tick(int updates) {
		for (int i = 0; i < updates; i++) {
			GraphicsHandler.update();
		}
	}

	@Test
	public void introShowsForThreeSecondsThenDarkensAndHides() {
		GraphicsHandler.initFadeHandler(new FadeHandler());
		Intro intro = new Intro();
		BufferedImage image = new BufferedImage(LEngine.WIDTH, LEngine.HEIGHT, BufferedImage.TYPE_INT_RGB);
		// Runs 3 × UPS_LIMIT + 1 updates, just past three seconds at the update rate, and the
		// intro must still be showing.
		for (int i = 0; i <= 3 * LEngine.UPS_LIMIT; i++) {
			intro.update();
		}
		assertTrue(intro.show);
		intro.render(image.getGraphics());
		int shown = red(image);
		assertTrue(shown > 0);
		// Twenty more updates must make it darker than before, and another twenty must hide it.
		for (int i = 0; i < 20; i++) {
			intro.update();
		}
		intro.render(image.getGraphics());
		assertTrue(red(image) < shown);
		for (int i = 0; i < 20; i++) {
			intro.update();
		}
		assertFalse(intro.show);
	}

	@Test
	public void spritesAreCutFromTheSheet() {
		SpriteSheet sheet = new SpriteSheet("/Engine Textures/logo.png");
		sheet.loadSprite("piece", 10, 20, 30, 40);
		assertEquals(30, sheet.get("piece").getWidth(null));
		assertEquals(40, sheet.get("piece").getHeight(null));
		assertNull(sheet.get("unknown"));
	}

	@Test
	public void fadeDrawsAtTheGivenOpacity() {
		BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		// White at 0.5 opacity over a black image gives about 127.5, so 128 with a tolerance of 1.
		Graphics2D g = GraphicsTools.fade(image.getGraphics(), 0.5f);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 4, 4);
		assertEquals(128, red(image), 1);
	}

	@Test
	public void fadeToBlackDarkensThenCompletes() {
		// After 100 ticks the screen is only partly dark and unfinished; after 255 ticks in all it
		// is nearly black and completion has fired once.
		fader(Fader.FADE_TYPE.FADE_TO_BLACK);
		tick(100);
		assertTrue(drawFaders() < 255);
		assertEquals(0, complete);
		tick(155);
		assertTrue(drawFaders() < 5);
		assertEquals(1, complete);
	}

	@Test
	public void fadeFromBlackClearsBack() {
		fader(Fader.FADE_TYPE.FADE_FROM_BLACK);
		tick(5);
		// Fading from black starts nearly black and ends at full white after 255 ticks.
		assertTrue(drawFaders() < 10);
		tick(250);
		assertTrue(drawFaders() >= 254);
		assertEquals(1, complete);
	}

	@Test
	public void fadeToBlackAndBackCallsDarkThenComplete() {
		// After 60 ticks the dark callback has fired and the screen is black, but the return trip
		// is not done.
		fader(Fader.FADE_TYPE.FADE_TO_BLACK_AND_BACK);
		tick(60);
		assertTrue(dark > 0);
		assertEquals(0, complete);
		assertTrue(drawFaders() < 10);
		tick(200);
		assertTrue(complete > 0);
		assertTrue(drawFaders() > 245);
	}

	@Test
	public void fadersOffNeitherMoveNorDraw() {
		// Faders are turned off after this one is created, so 300 ticks leave fade at 0, never
		// complete, and the white stays at 255.
		Fader fader = fader(Fader.FADE_TYPE.FADE_TO_BLACK);
		LEngine.disable(LEngine.LE_FADERS);
		tick(300);
		assertEquals(0, fader.fade);
		assertEquals(0, complete);
		assertEquals(255, drawFaders());
	}
}
