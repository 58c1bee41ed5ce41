/*
 * startApp stores the MIDlet and its Display in static fields for Clock and Error, then shows a
 * full-screen Error canvas that checks screen size.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {
    public static MIDlet midlet;
    public static Display display;

    public void startApp() {
        midlet = this;
        Error canvas = new Error();
        canvas.setFullScreenMode(true);
        display = Display.getDisplay(this);
        display.setCurrent(canvas);
    }

	public void pauseApp() {}

	public void destroyApp(boolean unconditional) {}

}
