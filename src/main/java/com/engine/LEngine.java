/*
 * Runs a game in a Swing window on two threads started by start(): one calls Keyboard.update, the
 * subclass's update, the intro and GraphicsHandler at a fixed UPS_LIMIT rate. The other draws
 * frames through a triple BufferStrategy, paced to FPS_LIMIT when LIMIT_FPS is set and otherwise
 * as often as it can. Size, the current Graphics2D, counters and the le flags are static and read
 * by the rest of the engine.
 */
package com.engine;

import com.engine.graphics.GraphicsHandler;
import com.engine.graphics.effects.FadeHandler;
import com.engine.graphics.intro.Intro;
import com.engine.input.Keyboard;
import com.engine.input.Mouse;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;

/**
 * Pretty fast, Java Game Engine
 * 
 * @Version 1.0.0
 */

public abstract class LEngine {
	public static final String VERISON = "1.0.0";
	/**
	 * These values should only be changed once in the Constructor
	 */
	public static boolean LIMIT_FPS = false;
	/**
	 * Each limit is read once when its thread starts and turned into a tick length in nanoseconds:
	 * 120 FPS gives about 8.3 ms, 60 UPS about 16.7 ms.
	 */
	public static double FPS_LIMIT = 120;
	public static double UPS_LIMIT = 60;
	// Sets the color of the background
	public static Color BACKGROUND_COLOR = Color.black;
	// not yet in use
	public static boolean DEBUG = false;
	public static String TITLE = "LEngine Default Title";
	public static int WIDTH = 1024, HEIGHT = 720;
	public static JFrame FRAME;
	public static boolean run = false;
	public static int fps = 0;
	public static int ups = 0;
	public static Graphics2D g;
	public static int DELTA = 0;
	/**
	 * LE Elements
	 */
	public static final int LE_GRAPHICS = 0;
	public static final int LE_ANTI_ALIASING = 1;
	public static final int LE_FADERS = 2;
	/**
	 * Feature flags indexed by the LE_ constants; init() replaces the array with 128 false
	 * entries, so flags enabled before the constructor runs are lost.
	 */
	public static boolean[] le;
	public static Keyboard key;
	private Thread updateThread, renderThread;
	private Intro intro;

	public static void init() {
		le = new boolean[128];

	}

	public static void enable(int i) {
		le[i] = true;
	}

	public static void disable(int i) {
		le[i] = false;
	}

	public static void toggle(int i) {
		le[i] = !le[i];
	}

	public static boolean getProperty(int i) {
		return le[i];
	}

	/**
	 * Order matters: the FadeHandler must exist before Intro, whose Fader registers itself with
	 * GraphicsHandler.fade, and the static size and title must be set before the frame is built
	 * from them.
	 */
	public LEngine(int width, int height, String title) {
		init();
		GraphicsHandler.initFadeHandler(new FadeHandler());
		intro = new Intro();
		enable(LE_GRAPHICS);
		this.WIDTH = width;
		this.HEIGHT = height;
		this.TITLE = title;
		init(WIDTH, HEIGHT, TITLE);
	}

	public void skipIntro() {
		intro.show = false;
	}

	public void start() {
		FRAME.setVisible(true);
		// the loops check this flag, so it has to be set before the threads run
		run = true;
		updateThread.start();
		renderThread.start();
	}

	public static void onExit() {
		System.exit(0);
	}

	public abstract void update();

	public abstract void render();

	public void resize() {
		
	}

	private void init(int width, int height, String title) {
		FRAME = new JFrame(TITLE);
		FRAME.setSize(WIDTH, HEIGHT);
		FRAME.setResizable(false);
		FRAME.setLocationRelativeTo(null);
		FRAME.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		FRAME.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				onExit();
			}
		});
		FRAME.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				WIDTH = e.getComponent().getWidth();
				HEIGHT = e.getComponent().getHeight();
				resize();
			}
		});
		FRAME.addKeyListener(key = new Keyboard());
		FRAME.addMouseListener(new Mouse());
		FRAME.addMouseMotionListener(new Mouse());
		/**
		 * UPDATE THREAD
		 */
		updateThread = new Thread(new Runnable() {

			@Override
			public void run() {
				long lastTime = System.nanoTime();
				long timer = System.currentTimeMillis();
				// delta counts elapsed ticks, so after a 40 ms stall at 60 UPS it gains 2.4, two
				// updates run back to back and 0.4 carries over.
				final double ns = 1000000000.0 / UPS_LIMIT;
				double delta = 0;
				int updates = 0;
				while (run) {
					long now = System.nanoTime();
					delta += (now - lastTime) / ns;
					lastTime = now;
					while (delta >= 1) {
						Keyboard.update();
						update();
						if (intro.show) {
							intro.update();
						}
						GraphicsHandler.update();
						DELTA++;
						updates++;
						delta--;
					}
					// Advancing timer by 1000 rather than resetting it keeps each window at one
					// second, so ups holds the update count of the last full second.
					if (System.currentTimeMillis() - timer > 1000) {
						timer += 1000;
						ups = updates;
						updates = 0;
					}
				}
			}
		}, "update_thread");
		/**
		 * RENDER THREAD
		 */
		renderThread = new Thread(new Runnable() {

			@Override
			public void run() {
				long lastTime = System.nanoTime();
				long timer = System.currentTimeMillis();
				final double ns = 1000000000.0 / FPS_LIMIT;
				double delta = 0;
				int frames = 0;
				while (run) {
					if (LIMIT_FPS) {
						long now = System.nanoTime();
						delta += (now - lastTime) / ns;
						lastTime = now;
						while (delta >= 1) {
							draw();
							frames++;
							delta--;
						}
					} else {
						draw();
						frames++;
					}
					if (System.currentTimeMillis() - timer > 1000) {
						timer += 1000;
						fps = frames;
						frames = 0;
					}
				}
			}
		}, "render_thread");

	}

	/**
	 * The first call only creates the buffer strategy and draws nothing; it runs after start() has
	 * made the frame visible, which createBufferStrategy needs.
	 */
	private void draw() {
		BufferStrategy bs = FRAME.getBufferStrategy();
		if (bs == null) {
			FRAME.createBufferStrategy(3);
			return;
		}
		g = (Graphics2D) bs.getDrawGraphics();
		/* Background color */
		if (getProperty(LE_GRAPHICS)) {
			g.setColor(BACKGROUND_COLOR);
			g.fillRect(0, 0, WIDTH, HEIGHT);
		}
		// Layer order: the subclass draws first, faders over it, and the intro over everything
		// while shown.
		render();
		GraphicsHandler.render(g);
		if (intro.show) {
			intro.render(g);
		}
		// g is disposed before show() displays the back buffer, so it must not be used outside
		// this call.
		g.dispose();
		bs.show();
	}
}
