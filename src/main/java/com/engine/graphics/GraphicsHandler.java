/*
 * Forwards the engine's per-tick update and per-frame render to the shared FadeHandler, but only
 * while the LE_FADERS flag is enabled and a handler has been set.
 */
package com.engine.graphics;

import com.engine.LEngine;
import com.engine.graphics.effects.FadeHandler;

import java.awt.Graphics;

public class GraphicsHandler {
	public static FadeHandler fade;

	public static void initFadeHandler(FadeHandler fade) {
		GraphicsHandler.fade = fade;
	}

	public static void update() {
		if (LEngine.getProperty(LEngine.LE_FADERS)) {
			if (fade != null) {
				fade.update();
			}
		}
	}
	public static void render(Graphics g){
		if (LEngine.getProperty(LEngine.LE_FADERS)) {
			if (fade != null) {
				fade.render(g);
			}
		}
	}
}
