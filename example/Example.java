/*
 * Moves a 40 by 40 orange square four pixels per update for each arrow key held, reading the
 * keyboard state once per call, and snaps it to the pointer while a mouse button is down; render
 * draws the square and the engine's fps and ups counters.
 */
import com.engine.LEngine;
import com.engine.input.Keyboard;
import com.engine.input.Mouse;

import java.awt.Color;
import java.awt.event.KeyEvent;

public class Example extends LEngine {
	private int x = 300, y = 220;

	public Example() {
		super(640, 480, "LEngine Example");
	}

	public static void main(String[] args) {
		new Example().start();
	}

	@Override
	public void update() {
		if (Keyboard.isDown(KeyEvent.VK_LEFT)) {
			x -= 4;
		}
		if (Keyboard.isDown(KeyEvent.VK_RIGHT)) {
			x += 4;
		}
		if (Keyboard.isDown(KeyEvent.VK_UP)) {
			y -= 4;
		}
		if (Keyboard.isDown(KeyEvent.VK_DOWN)) {
			y += 4;
		}
		if (Mouse.pressed) {
			// Subtracting half the side centres the square on the pointer: a press at (100, 100)
			// places it from (80, 80) to (120, 120).
			x = Mouse.x - 20;
			y = Mouse.y - 20;
		}
	}

	@Override
	public void render() {
		g.setColor(Color.ORANGE);
		g.fillRect(x, y, 40, 40);
		g.setColor(Color.WHITE);
		g.drawString("fps " + fps + "  ups " + ups, 10, 50);
	}
}
