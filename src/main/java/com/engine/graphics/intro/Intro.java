/*
 * Shows a background and centred logo until a timer of update ticks passes duration, then darkens
 * them with a growing black overlay and hides itself; the engine calls update and render only
 * while show is true.
 */
package com.engine.graphics.intro;

import com.engine.LEngine;
import com.engine.graphics.effects.FadeInterface;
import com.engine.graphics.effects.Fader;
import com.engine.tools.Loader;
import com.engine.tools.Time;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class Intro {
	public Image background = Loader.loadImage("/Engine Textures/background.png");
	public Image logo = Loader.loadImage("/Engine Textures/logo.png");
	public int duration = (int) (3 * Time.SECOND), timer = 0;
	public boolean show, done;
	public Fader fader;
	public int i = 0;
	public Color c = new Color(0,0,0,0);
	public Intro() {
		show = true;
		done = false;
		fader = new Fader(new FadeInterface() {

			@Override
			public void onFadeDark() {
				System.out.println("SHIT DARK ");
			}

			@Override
			public void onFadeComplete() {
				System.out.println("SHIT");
			}

		});
		fader.setFadeType(Fader.FADE_TYPE.FADE_TO_BLACK_AND_BACK);

	}

	public void update() {
		if (done) {
			// Alpha rises by 8 per update: 31 steps reach 248, and the next update sets show to
			// false.
			if (i < 247) {
				i += 8;
			} else {
				show = false;
			}
			c = new Color(0,0,0,i);
		} else {
			timer++;
			if (timer > duration) {
				done = true;
			}					

		}

	}

	public void render(Graphics g) {
		g.drawImage(background, 0, 0, LEngine.WIDTH, LEngine.HEIGHT, null);
		// 253 is half the 506-pixel logo width and 156/2 half its height, which centres the logo.
		g.drawImage(logo, (LEngine.WIDTH / 2 - 253), (LEngine.HEIGHT / 2 - (156 / 2)), 506, 156, null);
		if(done){
			g.setColor(c);
			g.fillRect(0, 0, LEngine.WIDTH, LEngine.HEIGHT);
		}
	}
}
