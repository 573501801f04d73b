/*
 * Checks that Keyboard events only change pending sets until update publishes them: a key counts
 * as down from the next update on, and as pressed for exactly one update. Mouse moves, drags and
 * button changes are written to static fields and read right away.
 */
package com.engine;

import static org.junit.Assert.*;

import com.engine.input.Keyboard;
import com.engine.input.Mouse;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class InputTest {
	private final Canvas source = new Canvas();

	/**
	 * Events come from a bare Canvas, so no window is needed.
	 */
	private KeyEvent key(int id) {
		return new KeyEvent(source, id, 0, 0, KeyEvent.VK_A, 'a');
	}

	private MouseEvent mouse(int id, int x, int y) {
		return new MouseEvent(source, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	@Test
	public void keyIsHeldAcrossTicksAndPressedForOneTick() {
		Keyboard keyboard = new Keyboard();
		keyboard.keyPressed(key(KeyEvent.KEY_PRESSED));
		// isDown reads the snapshot from the last update, which does not yet include this press.
		assertFalse(Keyboard.isDown(KeyEvent.VK_A));
		Keyboard.update();
		assertTrue(Keyboard.isDown(KeyEvent.VK_A));
		assertTrue(Keyboard.isPressed(KeyEvent.VK_A));
		// A repeated press while still down is not new to the down set, so it adds no hit and
		// isPressed turns false.
		keyboard.keyPressed(key(KeyEvent.KEY_PRESSED));
		Keyboard.update();
		assertTrue(Keyboard.isDown(KeyEvent.VK_A));
		assertFalse(Keyboard.isPressed(KeyEvent.VK_A));
		keyboard.keyReleased(key(KeyEvent.KEY_RELEASED));
		Keyboard.update();
		assertFalse(Keyboard.isDown(KeyEvent.VK_A));
		// A tap between two ticks is still pressed for the next one.
		keyboard.keyPressed(key(KeyEvent.KEY_PRESSED));
		keyboard.keyReleased(key(KeyEvent.KEY_RELEASED));
		// The press added A to the hits before the release removed it from down, so this update
		// reports pressed but not down.
		Keyboard.update();
		assertTrue(Keyboard.isPressed(KeyEvent.VK_A));
		assertFalse(Keyboard.isDown(KeyEvent.VK_A));
	}

	@Test
	public void mouseFollowsMovesDragsAndButton() {
		// Two instances show that the positions and the button written through each are read from
		// the same static fields.
		Mouse moves = new Mouse(), buttons = new Mouse();
		moves.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 10, 20));
		assertEquals(10, Mouse.x);
		assertEquals(20, Mouse.y);
		buttons.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, 10, 20));
		assertTrue(Mouse.pressed);
		moves.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, 30, 40));
		assertEquals(30, Mouse.x);
		assertEquals(40, Mouse.y);
		buttons.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, 30, 40));
		assertFalse(Mouse.pressed);
	}
}
