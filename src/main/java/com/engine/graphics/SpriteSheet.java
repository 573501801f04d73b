/*
 * Loads one sheet image and cuts named rectangles from it with getSubimage, which share the
 * sheet's pixels; get returns null for names never loaded.
 */
package com.engine.graphics;

import com.engine.tools.Loader;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;

public class SpriteSheet {
	private BufferedImage sheet;
	private HashMap<String, Image> sprites;

	public SpriteSheet(String path) {
		sprites = new HashMap<String, Image>();
		sheet = Loader.loadBufferedImage(path);
	}

	public void loadSprite(String name, int x, int y, int width, int height) {
		Image sprite = sheet.getSubimage(x, y, width, height);
		// A repeated name replaces the earlier sprite.
		sprites.put(name, sprite);
	}

	public Image get(String name) {
		return sprites.get(name);
	}
}
