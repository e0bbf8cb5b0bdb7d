/*
 * Shows a GameCanvas built from the Score-URL application property at start; pause and destroy do
 * nothing.
 */
package Bunny;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class BunnyMIDlet extends MIDlet {

	protected void startApp() {
		Display.getDisplay(this).setCurrent(new GameCanvas(getAppProperty("Score-URL")));
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

}
