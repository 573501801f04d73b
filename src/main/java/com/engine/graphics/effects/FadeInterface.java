/*
 * Callbacks a Fader invokes while fully dark and when its fade finishes.
 */
package com.engine.graphics.effects;

public interface FadeInterface {
	public void onFadeComplete();
	public void onFadeDark();
}
