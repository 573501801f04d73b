package com.engine.tools;

import com.engine.LEngine;

public class Time {
	/**
	 * Update calls in one second: UPS_LIMIT as it is when this class is first used.
	 */
	public static final double SECOND = LEngine.UPS_LIMIT;
}
