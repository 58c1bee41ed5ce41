/*
 * Checks that on a 176-pixel-wide device the MIDlet shows an Error screen drawn only in red on
 * black, and that just four keys quit from it.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ErrorTest {

	@Test
	public void otherScreenSizeShowsDisplayErrorInRedOnBlack() throws Exception {
		Phone.start(Phone.DEFAULT);
		Thread.sleep(300);
		Error error = (Error) Main.display.getCurrent();
		assertEquals(176, error.getWidth());

		Image image = Image.createImage(error.getWidth(), error.getHeight());
		error.paint(image.getGraphics());
		int[] pixels = new int[error.getWidth() * error.getHeight()];
		image.getRGB(pixels, 0, error.getWidth(), 0, 0, error.getWidth(), error.getHeight());
		int red = 0;
		for (int i = 0; i < pixels.length; i++) {
			// Zero green and blue in every pixel leaves only shades of red, and over 100 red
			// pixels show that text was drawn.
			assertEquals(0, pixels[i] & 0x00FFFF);
			if ((pixels[i] & 0xFF0000) != 0) red++;
		}
		assertTrue(red > 100);
		assertEquals(0x000000, pixels[0] & 0xFFFFFF);
		assertTrue(Main.display.getCurrent() instanceof Error);
	}

	@Test
	public void keys5And0AndPoundAndStarQuitOthersDoNothing() throws Exception {
		int[] quitKeys = {Canvas.KEY_NUM5, Canvas.KEY_NUM0, Canvas.KEY_POUND, Canvas.KEY_STAR};
		for (int i = 0; i < quitKeys.length; i++) {
			// Each quit key needs a fresh start, since the previous pass ended the MIDlet;
			// KEY_NUM1 and key code -5 must leave it running.
			Phone.start(Phone.DEFAULT);
			Error error = (Error) Main.display.getCurrent();
			error.keyPressed(Canvas.KEY_NUM1);
			error.keyPressed(-5);
			assertTrue(Phone.running());
			error.keyPressed(quitKeys[i]);
			assertFalse(Phone.running());
		}
	}
}
