/*
 * Drives a full-screen overlay colour whose alpha, fade, moves one step per update, and calls its
 * FadeInterface at the dark point and at the end. Each Fader adds itself to GraphicsHandler.fade
 * on construction, so that handler must be set first. It is then updated and drawn only through
 * that handler.
 */
package com.engine.graphics.effects;

import com.engine.LEngine;
import com.engine.graphics.GraphicsHandler;

import java.awt.Color;
import java.awt.Graphics;

public class Fader {
	public static enum FADE_TYPE {
		FADE_TO_BLACK, FADE_FROM_BLACK, FADE_TO_BLACK_AND_BACK
	}

	public FADE_TYPE fadeAction;
	public boolean fill;
	public Color c;
	public Color color;
	public int fade;
	public boolean FADING, WAITING_TO_FADE, FADING_COMPLETE, FADING_TO_BLACK_DONE;
	public boolean shouldFade;
	public FadeInterface f;
	public int fadeSpeed, WAITING_PERIOD;
	private int TIMER;

	public Fader(FadeInterface f) {
		fadeAction = FADE_TYPE.FADE_TO_BLACK_AND_BACK;
		fill = true;
		c = Color.BLACK;
		fade = 0;
		FADING = false;
		WAITING_TO_FADE = false;
		FADING_COMPLETE = false;
		FADING_TO_BLACK_DONE = false;
		shouldFade = true;
		fadeSpeed = 1;
		WAITING_PERIOD = 1;
		this.TIMER = 0;
		setInterface(f);
		GraphicsHandler.fade.add(this);
	}

	public void stopFade() {
		shouldFade = false;
	}

	public void startFade() {
		shouldFade = true;
	}

	public void setInterface(FadeInterface f) {
		this.f = f;
	}

	public void setFadeType(FADE_TYPE f) {
		this.fadeAction = f;
		// Fading from black has to start fully opaque, so the type must be set before updates
		// begin.
		if (f.equals(FADE_TYPE.FADE_FROM_BLACK)) {
			fade = 255;
		}
	}

	public void update() {
		if (shouldFade) {

			if (fadeAction == FADE_TYPE.FADE_TO_BLACK) {
				fade += fadeSpeed;
				if (fade >= 255) {
					FADING_COMPLETE = true;
					f.onFadeComplete();
				}
			}
			if (fadeAction == FADE_TYPE.FADE_FROM_BLACK) {
				fade -= fadeSpeed;
				if (fade <= 0) {
					FADING_COMPLETE = true;
					if (f != null) {
						f.onFadeComplete();
					}
				}
			}
			// This type steps by 5 regardless of fadeSpeed: 51 updates reach 255. It then holds,
			// calling onFadeDark each update, until TIMER reaches WAITING_PERIOD*30 (30 by
			// default), and fades back down.
			if (fadeAction == FADE_TYPE.FADE_TO_BLACK_AND_BACK) {

				if (fade >= 255) {
					f.onFadeDark();
					TIMER++;
					if (TIMER >= (WAITING_PERIOD * 30)) {
						FADING_TO_BLACK_DONE = true;
					}
				}
				if (FADING_TO_BLACK_DONE) {
					fade -= 5;
				} else if (fade < 255) {
					fade += 5;
				}
				if (fade <= 0) {
					FADING_COMPLETE = true;
					f.onFadeComplete();
				}
			}

			// Color rejects alpha outside 0 to 255, so c is only rebuilt strictly inside that
			// range and keeps its last value at the ends.
			if (fade < 255 && fade > 0) {
				if (color == null) {
					c = new Color(0, 0, 0, fade);
				} else {
					c = new Color(color.getRed(), color.getGreen(), color.getBlue(), fade);
				}
			}
		}
	}

	public void render(Graphics g) {
		if (fill) {
			g.setColor(c);
			g.fillRect(0, 0, LEngine.WIDTH, LEngine.HEIGHT);
		}
	}
}
