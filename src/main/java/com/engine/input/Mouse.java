package com.engine.input;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The state is static, so every Mouse listener shares it. x and y are in frame coordinates.
 */
public class Mouse extends MouseAdapter {
	public static volatile int x, y;
	public static volatile boolean pressed;

	public void mouseMoved(MouseEvent e) {
		x = e.getX();
		y = e.getY();
	}

	public void mouseDragged(MouseEvent e) {
		mouseMoved(e);
	}

	public void mousePressed(MouseEvent e) {
		pressed = true;
	}

	public void mouseReleased(MouseEvent e) {
		pressed = false;
	}
}
