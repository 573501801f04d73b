/*
 * fade returns a copy of g that draws with alpha f in 0..1, leaving g's own composite unchanged.
 */
package com.engine.graphics;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class GraphicsTools {
	public static Graphics2D fade(Graphics g, float f) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, f));
		return g2;
	}
}
