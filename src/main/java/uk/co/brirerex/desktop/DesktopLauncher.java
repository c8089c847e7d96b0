// Stand-in for the phone on a desktop machine: libGDX's own desktop backend runs the game in a 480x800 window.
package uk.co.brirerex.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import uk.co.brirerex.Game;

public class DesktopLauncher {
	public static void main (String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("elements");
		// Same 480x800 portrait window that GameTest opens.
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new Game(), config);
	}
}
