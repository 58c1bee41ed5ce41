/*
 * Drives the clock MIDlet in the emulator on a 240x320 device and checks its two pages, keys,
 * colon blink, light dimming and idle exit. Each test gets the Clock the emulator shows, used for
 * quitting and its idle counter, plus a fresh Clock that it paints by hand into an off-screen
 * 240x320 image. Each paint in frames advances that copy's animation by one step, and pixel reads
 * the drawn result back.
 */
import static org.junit.Assert.*;

import java.util.Calendar;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class ClockTest {
	Clock shown;
	Clock clock;
	Image screen;
	Graphics g;

	@Before
	public void startOnLargeScreen() throws Exception {
		Phone.start(Phone.LARGE);
		// Polls up to 1000 times at 10 ms, about 10 s, until the emulator has put a Clock on
		// screen.
		for (int i = 0; i < 1000 && !(Main.display.getCurrent() instanceof Clock); i++)
			Thread.sleep(10);
		shown = (Clock) Main.display.getCurrent();
		clock = new Clock();
		clock.setFullScreenMode(true);
		screen = Image.createImage(240, 320);
		g = screen.getGraphics();
	}

	void frames(int count) {
		for (int i = 0; i < count; i++)
			clock.paint(g);
	}

	int pixel(int x, int y) {
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Masks off the alpha byte so results compare against plain 0xRRGGBB values.
		return rgb[0] & 0xFFFFFF;
	}

	@Test
	public void opensTheClockAt240x320() {
		assertEquals(240, shown.getWidth());
		assertEquals(320, shown.getHeight());
		assertEquals(240, clock.pageWidth);
		assertEquals(-240, clock.My_X);
	}

	@Test
	public void poundQuits() {
		assertTrue(Phone.running());
		shown.keyPressed(Canvas.KEY_POUND);
		assertFalse(Phone.running());
	}

	@Test
	public void analogPageShowsTheCurrentTime() {
		Calendar now;
		// Repeats until the minute read before a paint equals the one painted, so a minute rolling
		// over between the two calls cannot fail the asserts below.
		do {
			now = Calendar.getInstance();
			frames(1);
		} while (now.get(Calendar.MINUTE) != clock.min);
		int hour = now.get(Calendar.HOUR_OF_DAY);
		assertEquals(hour, Integer.parseInt(new String(clock.HOUR)));
		assertEquals(now.get(Calendar.MINUTE), Integer.parseInt(new String(clock.MIN)));
		assertEquals(now.get(Calendar.DAY_OF_MONTH), Integer.parseInt(new String(clock.DAY)));
		assertEquals(now.get(Calendar.MONTH) + 1, Integer.parseInt(new String(clock.MONTH)));
		assertEquals(now.get(Calendar.YEAR), Integer.parseInt(new String(clock.YEAR)));
		assertEquals(2, clock.MONTH.length);
		assertEquals(now.get(Calendar.SECOND), clock.sec, 1);

		// hands point clockwise from 12, y growing downwards
		assertEquals(Math.sin(Math.toRadians(hour * 30)) * 70, clock.x1, 1.5);
		// Each hour is 30 degrees from 12 o'clock: at 15:00, 450 degrees gives x = 70 and y = 0,
		// the hand pointing right; minutes and seconds use 6 degrees each.
		assertEquals(-Math.cos(Math.toRadians(hour * 30)) * 70, clock.y1, 1.5);
		assertEquals(Math.sin(Math.toRadians(clock.min * 6)) * 85, clock.x3, 1.5);
		assertEquals(-Math.cos(Math.toRadians(clock.min * 6)) * 85, clock.y3, 1.5);
		assertEquals(Math.sin(Math.toRadians(clock.sec * 6)) * 95, clock.x5, 1.5);
		assertEquals(-Math.cos(Math.toRadians(clock.sec * 6)) * 95, clock.y5, 1.5);

		assertEquals("Неділя", clock.My_days[Calendar.SUNDAY]);
		assertEquals("Субота", clock.My_days[Calendar.SATURDAY]);
		assertEquals(now.get(Calendar.DAY_OF_WEEK), clock.My_dayOfWeek);

		// white dial, green hour mark at 6 o'clock
		assertEquals(0xFFFFFF, pixel(120, 180 - 117 + 5));
		// Both points lie on the vertical line x = 120, 117 px above and below y = 180, moved
		// inwards by 5 and 14 px.
		assertEquals(0x00FF00, pixel(120, 180 + 117 - 14));
	}

	@Test
	public void digitalPageBlinksTheColonOnceASecond() {
		// A zero offset slides the digital page into view.
		clock.My_X = 0;
		frames(1);
		assertEquals(0x404040, pixel(90, 120));
		assertEquals(0x404040, pixel(120, 30));
		assertEquals(0x404040, pixel(17, 288));
		int colon = pixel(123, 110);
		// Backdating the last tick by over a second makes the next paint flip the colon; the frame
		// after it checks that the colon does not flip back within the same second.
		clock.time = System.currentTimeMillis() - 1001;
		frames(1);
		assertNotEquals(colon, pixel(123, 110));
		frames(1);
		assertNotEquals(colon, pixel(123, 110));
	}

	@Test
	public void key5SlidesBetweenThePages() {
		clock.keyPressed(Canvas.KEY_NUM5);
		frames(60);
		// Sixty frames cover half the 240 px distance, so the page slides 2 px per frame and then
		// stops at 0 without overshooting.
		assertEquals(-120, clock.My_X);
		frames(60);
		assertEquals(0, clock.My_X);
		frames(5);
		assertEquals(0, clock.My_X);

		clock.keyPressed(Canvas.KEY_NUM5);
		// 120 frames are needed to travel back to -240; the extra 5 show it stops there.
		frames(125);
		assertEquals(-240, clock.My_X);
	}

	@Test
	public void starHidesAndShowsTheExtras() {
		// On the analog page, where My_X is still -240, the star key moves textY and My_Y; a
		// second press moves them back.
		clock.keyPressed(Canvas.KEY_STAR);
		frames(100);
		assertEquals(-50, clock.textY);
		assertEquals(-20, clock.My_Y);
		clock.keyPressed(Canvas.KEY_STAR);
		frames(100);
		assertEquals(0, clock.textY);
		assertEquals(0, clock.My_Y);

		clock.My_X = 0;
		// On the digital page the same key moves the date and digits instead.
		clock.keyPressed(Canvas.KEY_STAR);
		frames(100);
		assertEquals(55, clock.dateOffsetY);
		assertEquals(120, clock.digitBaseY);
		clock.keyPressed(Canvas.KEY_STAR);
		frames(100);
		assertEquals(0, clock.dateOffsetY);
		assertEquals(0, clock.dayOffsetY);
		assertEquals(95, clock.digitBaseY);
	}

	@Test
	public void idleDimsTheLightsThenQuits() throws Exception {
		frames(500);
		// Light stays full for 500 frames, drops to 50 on the 501st, to 10 by frame 1001 and to 1
		// by frame 3001; any key brings it back to 100.
		assertEquals(100, clock.lightValue);
		frames(1);
		assertEquals(50, clock.lightValue);
		frames(500);
		assertEquals(10, clock.lightValue);
		frames(2000);
		assertEquals(1, clock.lightValue);
		clock.keyPressed(Canvas.KEY_NUM1);
		frames(1);
		assertEquals(100, clock.lightValue);

		// Waits up to about 60 s for the displayed Clock, which the emulator paints on its own, to
		// quit through idling; its counter then reads 10001.
		for (int i = 0; i < 6000 && Phone.running(); i++)
			Thread.sleep(10);
		assertFalse(Phone.running());
		Thread.sleep(200);
		assertEquals(10001, shown.idleCounter);
	}
}
