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
	 * An exception from a fader is printed, and the later faders still update.
	 */
	public void update() {
		for (int i = 0; i < faders.size(); i++) {
			try {
				faders.get(i).update();
			} catch (Exception e) {
				e.printStackTrace();
			}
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
