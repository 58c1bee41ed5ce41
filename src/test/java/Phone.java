/*
 * Launches the Main MIDlet in-process with the manifest as its descriptor and waits for a screen;
 * running reports whether the emulator still holds a context for it.
 */
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet suite in the emulator, in-process, on the given device. */
class Phone {
	static final String LARGE = "org/microemu/device/large/device.xml";
	static final String DEFAULT = "org/microemu/device/default/device.xml";

	static void start(String device) throws InterruptedException {
		// Cleared first so the wait below ends only once the new launch has set a display.
		Main.display = null;
		Headless.main(new String[] {"--usesystemclassloader", "--device", device,
				"--propertiesjad", "src/main/resources/META-INF/MANIFEST.MF", "Main"});
		for (int i = 0; i < 1000 && (Main.display == null || Main.display.getCurrent() == null); i++)
			Thread.sleep(10);
	}

	static boolean running() {
		return MIDletBridge.getMIDletContext(Main.midlet) != null;
	}
}
