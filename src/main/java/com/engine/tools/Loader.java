package com.engine.tools;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class Loader {
	/**
	 * Reads an image from the classpath, path starting with "/". Throws if it is missing or
	 * unreadable.
	 */
	public static BufferedImage loadBufferedImage(String path) {
		try {
			return ImageIO.read(Loader.class.getResource(path));
		} catch (Exception e) {
			throw new RuntimeException("Cannot load image " + path, e);
		}
	}

	public static Image loadImage(String path) {
		return loadBufferedImage(path);
	}
}
