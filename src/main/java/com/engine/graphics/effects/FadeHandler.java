package com.engine.graphics.effects;

import java.awt.Graphics;
import java.util.ArrayList;

public class FadeHandler {
	public ArrayList<Fader> faders;

	public FadeHandler() {
		faders = new ArrayList<Fader>();
	}

	public void add(Fader fader) {
		faders.add(fader);
	}

	/**
	 * An exception from any fader silently ends this pass, so the later faders skip the tick.
	 */
	public void update() {
		try {
			for (int i = 0; i < faders.size(); i++) {
				faders.get(i).update();
			}

		} catch (Exception e) {

		}
	}
	public void render(Graphics g) {
		try {
			for (int i = 0; i < faders.size(); i++) {
				faders.get(i).render(g);
			}

		} catch (Exception e) {

		}
	}
}
