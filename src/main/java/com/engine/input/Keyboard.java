package com.engine.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashSet;
import java.util.Set;

public class Keyboard implements KeyListener {
	// Filled by key events; update() takes them over once a tick.
	private static Set<Integer> down = new HashSet<Integer>(), hits = new HashSet<Integer>();
	private static Set<Integer> held = new HashSet<Integer>(), pressed = new HashSet<Integer>();

	public static synchronized void update() {
		held = new HashSet<Integer>(down);
		pressed = hits;
		hits = new HashSet<Integer>();
	}

	public static boolean isDown(int keyCode) {
		return held.contains(keyCode);
	}

	/**
	 * True for the one tick after the key went down; holding it (key repeat) does not count again.
	 */
	public static boolean isPressed(int keyCode) {
		return pressed.contains(keyCode);
	}

	public void keyPressed(KeyEvent e) {
		synchronized (Keyboard.class) {
			if (down.add(e.getKeyCode())) {
				hits.add(e.getKeyCode());
			}
		}
	}

	public void keyReleased(KeyEvent e) {
		synchronized (Keyboard.class) {
			down.remove(e.getKeyCode());
		}
	}

	public void keyTyped(KeyEvent e) {

	}
}
