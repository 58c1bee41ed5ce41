package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia UI API's DeviceControl, which no registry serves.
 * The emulator has no backlight to dim, so the new level is printed when it changes.
 */
public class DeviceControl {
	private static int level = -1;

	/**
	 * Nokia's class changes the real light; this only prints changed levels.
	 */
	public static void setLights(int num, int level) {
		if (level != DeviceControl.level) {
			DeviceControl.level = level;
			System.out.println("Lights " + num + ": " + level);
		}
	}
}
