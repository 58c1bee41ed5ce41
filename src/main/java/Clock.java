/*
 * Draws a full-screen clock as two pages side by side that slide horizontally together by My_X.
 * The digital page shows a day-of-week image, a blinking separator, big hour and minute digit
 * images and a small-digit date. The analog page, one pageWidth to the right, shows a ringed dial
 * with hands and the weekday and date as text. Each paint reads the current time, draws both
 * pages, advances every slide by clamping its offset and adding its velocity, sets the backlight
 * from an idle frame count, and calls repaint so it runs again. keyPressed only sets velocities,
 * and only while a page is at rest at a bound.
 */
import com.nokia.mid.ui.DeviceControl;

import java.io.IOException;
import java.util.Calendar;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Clock extends Canvas
{
	public int width;
	public int height;
	/**
	 * getAppProperty returns null for a missing attribute, and parseInt then throws
	 * NumberFormatException, so constructing a Clock fails without a numeric value.
	 */
	public int pageWidth = Integer.parseInt(Main.midlet.getAppProperty("MIDlet-J"));

	/**
	 * Slide state: textY runs from 0 to -50, My_Y from 0 to -20, dateOffsetY from 0 to 55 and
	 * digitBaseY from 95 to 120, each moving one pixel per frame by its velocity.
	 */
	public int textY=0;
	public int textVelocity=0;
	public int scrollVelocity=0;
	public int dayOffsetY=0;
	public int dateOffsetY=0;
	public int dateVelocity=0;
	public int digitVelocity=0;
	public int scrollXStep=0;
	/**
	 * Starting at -pageWidth centres the analog page (width / 2 + My_X + pageWidth) and shifts the
	 * digital page one page to the left.
	 */
	public int My_X=-pageWidth;
	public int My_Y;

	public Image[] bigImages = new Image[10];
	public Image[] smallImages = new Image[10];
	public Image[] days = new Image[7];

	public Image krapka;
	
	public int idleCounter=0;

	public int bigIndex;
	public int smallIndex;
	public int dayIndex;

	public Calendar calendar;
	/**
	 * Timestamp of the last blink toggle; draw flips whenever more than 1000 ms have passed.
	 */
	public double time = System.currentTimeMillis();
	public boolean draw = true;

	public int hour, min, sec, day, dayOfWeek, month, year;
	public String Hour, Min, Sec, Day, DayOfWeek, Month, Year;
	public char HOUR[], MIN[], SEC[], DAY[], DAY_OF_WEEK[], MONTH[], YEAR[];

	int dayBaseY =15;
	int dateBaseY = 270;
	int digitBaseY = 95;
	
	int lightValue = 100;

	public int x1, x2, x3, x4, x5, x6, y1, y2, y3, y4, y5, y6;
	public double hourAngle, minAngle, secAngle;
	public int tickIndex, hourIndex;
	public int centre_x, centre_y;
	public int size;
	public double[] tickX = new double[60];
	public double[] tickY = new double[60];
	public double hourMarkX[] = new double[12];
	public double hourMarkY[] = new double[12];

	public int My_hour, My_min, My_sec, My_day, My_dayOfWeek,
			My_month;
	
	public String[] My_MONTH = {"Січня","Лютого","Березня","Квітня","Травня","Червня"
			,"Липня","Серпня","Вересня","Жовтня","Листопада","Грудня"};
	/**
	 * Slot 0 is empty because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7.
	 */
	public String[] My_days = {"","Неділя","Понеділок","Вівторок","Середа","Четвер","П'ятниця","Субота"}; 

	public Clock()
	{

		// An image that fails to load leaves its slot null, and the matching drawImage later
		// fails.
		for (bigIndex = 0; bigIndex != 10; bigIndex++)
			try
			{
				bigImages[bigIndex] = Image.createImage("/Images/Big/"
						+ Integer.toString(bigIndex) + ".png");
			} catch (IOException e)
			{
			}
		
		for (smallIndex = 0; smallIndex != 10; smallIndex++)
			try
			{
				smallImages[smallIndex] = Image.createImage("/Images/Small/"
						+ Integer.toString(smallIndex) + ".png");
			} catch (IOException e)
			{
			}
		
		for (dayIndex = 0; dayIndex != 7; dayIndex++)
			try
			{
				days[dayIndex] = Image.createImage("/Images/Days/"  + Integer.toString(dayIndex) + ".png");
			} catch (IOException e)
			{
			}
		
		try
		{
			krapka = Image.createImage("/Images/Krapka.png");
		} catch (IOException e)
		{	
		}

	}
	public void paint(Graphics g)
	{
		width = getWidth();
		height = getHeight();
		g.setColor(0x000000);
		g.fillRect(0, 0, width, height);

		calendar = Calendar.getInstance();
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		min = calendar.get(Calendar.MINUTE);
		sec = calendar.get(Calendar.SECOND);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		month = calendar.get(Calendar.MONTH);
		year = calendar.get(Calendar.YEAR);

		// Zero padding guarantees two characters so [0] and [1] both exist: hour 7 gives "07".
		if (hour < 10)
			Hour = "0" + Integer.toString(hour);
		else
			Hour = Integer.toString(hour);

		if (min < 10)
			Min = "0" + Integer.toString(min);
		else
			Min = Integer.toString(min);

		if (sec < 10)
			Sec = "0" + Integer.toString(sec);
		else
			Sec = Integer.toString(sec);

		if (day < 10)
			Day = "0" + Integer.toString(day);
		else
			Day = Integer.toString(day);

		// Calendar.MONTH is zero-based, so March (2) becomes "03".
		if (month + 1 < 10)
			Month = "0" + Integer.toString(month + 1);
		else
			Month = Integer.toString(month + 1);

		Year = Integer.toString(year);
		HOUR = Hour.toCharArray();
		MIN = Min.toCharArray();
		SEC = Sec.toCharArray();
		DAY = Day.toCharArray();
		MONTH = Month.toCharArray();
		YEAR = Year.toCharArray();
		// days is zero-based, so Sunday (1) uses days[0].
		g.drawImage(days[dayOfWeek-1], width / 2 + My_X, dayBaseY +dayOffsetY , g.HCENTER | g.TOP);
		
		if (System.currentTimeMillis() - time > 1000)
		{
			time = System.currentTimeMillis();
			draw = !draw;
		}
		
		if (draw) 
			{g.drawImage(krapka, 123+My_X, digitBaseY+15+digitVelocity, g.HCENTER | g.VCENTER);
			g.drawImage(krapka, 170-50+My_X, digitBaseY+45+digitVelocity, g.HCENTER | g.VCENTER);}

		// Each character becomes a digit 0 to 9 that indexes the images; the year is read as
		// exactly four characters.
		g.drawImage(smallImages[Integer.parseInt(String.valueOf(DAY[0]))], 6+My_X, dateBaseY+dateOffsetY, 0);
		g.drawImage(smallImages[Integer.parseInt(String.valueOf(DAY[1]))], 30+My_X, dateBaseY+dateOffsetY, 0);
		g.drawImage(krapka, 59+My_X, dateBaseY+31+dateOffsetY, 0);
		g.drawImage(smallImages[Integer.parseInt(String.valueOf(MONTH[0]))], 72+My_X, dateBaseY+dateOffsetY, 0);
		g.drawImage(smallImages[Integer.parseInt(String.valueOf(MONTH[1]))], 96+My_X, dateBaseY+dateOffsetY, 0);
		g.drawImage(krapka, 125+My_X, dateBaseY+31+dateOffsetY, 0);
		g.drawImage(smallImages[Integer.parseInt(String.valueOf(YEAR[0]))], 138+My_X, dateBaseY+dateOffsetY, 0);
		g.drawImage(smallImages[Integer.parseInt(String.valueOf(YEAR[1]))], 162+My_X, dateBaseY+dateOffsetY, 0);
		g.drawImage(smallImages[Integer.parseInt(String.valueOf(YEAR[2]))], 186+My_X, dateBaseY+dateOffsetY, 0);
		g.drawImage(smallImages[Integer.parseInt(String.valueOf(YEAR[3]))], 210+My_X, dateBaseY+dateOffsetY, 0);
		
		// Hour digits are right-aligned at x 72 and 112, minutes left-aligned at 131 and 171, with
		// the separator near x 123 between them.
		g.drawImage(bigImages[Integer.parseInt(String.valueOf(HOUR[1]))], 112+My_X, digitBaseY+digitVelocity, g.RIGHT | g.TOP);
		g.drawImage(bigImages[Integer.parseInt(String.valueOf(HOUR[0]))], 72+My_X, digitBaseY+digitVelocity, g.RIGHT | g.TOP);
		
		g.drawImage(bigImages[Integer.parseInt(String.valueOf(MIN[0]))], 131+My_X, digitBaseY+digitVelocity, g.LEFT | g.TOP);
		g.drawImage(bigImages[Integer.parseInt(String.valueOf(MIN[1]))], 171+My_X, digitBaseY+digitVelocity, g.LEFT | g.TOP);

		// Adding pageWidth puts the dial one page to the right of the digital page; My_Y moves it
		// vertically.
		centre_x = width / 2 +My_X+pageWidth;
		centre_y = height / 2 +20+My_Y;
		// On a 240-pixel-wide screen size is 117.
		size = width / 2 - 3;
		g.setColor(0xFFFFFF);
		// Alternating white and black discs leave an outer white ring one pixel wide, a 3-pixel
		// black gap, a 4-pixel white ring, then a black face.
		g.fillArc(centre_x - size, centre_y - size, 2 * size, 2 * size, 0, 360);
		g.setColor(0x000000);
		g.fillArc(centre_x + 1 - size, centre_y + 1 - size, 2 * (size - 1), 2 * (size - 1), 0, 360);
		g.setColor(0xFFFFFF);
		g.fillArc(centre_x + 4 - size, centre_y + 4 - size, 2 * (size - 4), 2 * (size - 4), 0, 360);
		g.setColor(0x000000);
		g.fillArc(centre_x + 8 - size, centre_y + 8 - size, 2 * (size - 8), 2 * (size - 8), 0, 360);
		
		g.setColor(0xFFFFFF);
		// With size 117 this gives a white disc of radius 7 covered by a black one of radius 4: a
		// 3-pixel hub ring.
		g.fillArc(centre_x + 110 - size, centre_y + 110 - size, 2 * (size - 110), 2 * (size - 110), 0, 360);
		g.setColor(0x000000);
		g.fillArc(centre_x + 113 - size, centre_y + 113 - size, 2 * (size - 113), 2 * (size - 113), 0, 360);


		calendar = Calendar.getInstance();
		My_hour = calendar.get(Calendar.HOUR_OF_DAY);
		My_min = calendar.get(Calendar.MINUTE);
		My_sec = calendar.get(Calendar.SECOND);
		My_day = calendar.get(Calendar.DAY_OF_MONTH);
		My_dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		My_month = calendar.get(Calendar.MONTH);

		// x uses sin and y uses cos, so angle 0 points down the screen; adding 180 turns it up and
		// negating makes it run clockwise. Minute 15 gives -270, sin 1, cos 0: pointing right.
		// Hours 12 to 23 wrap because sin and cos repeat every 360.
		hourAngle = ((hour * 30) + 180) * -1;
		minAngle = ((min * 6) + 180) * -1;
		secAngle = ((sec * 6) + 180) * -1;


		// Sixty 3x3 dots every 6 degrees on radius size - 14; the -1 centres each dot.
		for (tickIndex = 0; tickIndex != 60; tickIndex++)
			{
			tickX[tickIndex] = Math.sin(Math.toRadians(tickIndex * 6))
					* (size - 14);
			tickY[tickIndex] = Math.cos(Math.toRadians(tickIndex * 6))
					* (size - 14);
			g.setColor(0xffffff);
			g.fillRect(centre_x + ((int) tickX[tickIndex]) - 1, centre_y+ ((int) tickY[tickIndex]) - 1, 3, 3);
			}


		// Green 5x5 marks every 30 degrees, drawn over the tick dots at the same points; -2
		// centres them.
		for (hourIndex = 0; hourIndex != 12; hourIndex++)
			{
			hourMarkX[hourIndex] = centre_x + (int) (Math.sin(Math.toRadians(hourIndex * 30))* (size - 14)) - 2;
			hourMarkY[hourIndex] = centre_y + (int) (Math.cos(Math.toRadians(hourIndex * 30))* (size - 14)) - 2;
			g.setColor(0x00ff00);
			g.fillRect((int) hourMarkX[hourIndex],(int) hourMarkY[hourIndex], 5, 5);
			}

		g.setColor(0x00ff00);

		// Hour hand from radius 12 to 70, thickened by twelve copies shifted up to 2 pixels.
		x1 = (int) (Math.sin(Math.toRadians(hourAngle)) * 70);
		y1 = (int) (Math.cos(Math.toRadians(hourAngle)) * 70);
		x2 = (int) (Math.sin(Math.toRadians(hourAngle)) * 12 );
		y2 = (int) (Math.cos(Math.toRadians(hourAngle)) * 12 );
		g.drawLine(centre_x + x2-1,centre_y + y2, centre_x + x1-1,centre_y + y1);
		g.drawLine(centre_x + x2+1,centre_y + y2, centre_x + x1+1,centre_y + y1);
		g.drawLine(centre_x + x2,centre_y + y2-1, centre_x + x1,centre_y + y1-1);
		g.drawLine(centre_x + x2,centre_y + y2+1, centre_x + x1,centre_y + y1+1);
		g.drawLine(centre_x + x2-2,centre_y + y2, centre_x + x1-2,centre_y + y1);
		g.drawLine(centre_x + x2+2,centre_y + y2, centre_x + x1+2,centre_y + y1);
		g.drawLine(centre_x + x2,centre_y + y2-2, centre_x + x1,centre_y + y1-2);
		g.drawLine(centre_x + x2,centre_y + y2+2, centre_x + x1,centre_y + y1+2);
		g.drawLine(centre_x + x2-1,centre_y + y2-1, centre_x + x1-1,centre_y + y1-1);
		g.drawLine(centre_x + x2-1,centre_y + y2+1, centre_x + x1-1,centre_y + y1+1);
		g.drawLine(centre_x + x2+1,centre_y + y2-1, centre_x + x1+1,centre_y + y1-1);
		g.drawLine(centre_x + x2+1,centre_y + y2+1, centre_x + x1+1,centre_y + y1+1);

		// Minute hand from radius 11 to 85, thickened by four 1-pixel shifts.
		x3 = (int) (Math.sin(Math.toRadians(minAngle)) * 85);
		y3 = (int) (Math.cos(Math.toRadians(minAngle)) * 85);
		x4 = (int) (Math.sin(Math.toRadians(minAngle)) *  11 );
		y4 = (int) (Math.cos(Math.toRadians(minAngle)) *  11 );
		g.drawLine(centre_x + x3, centre_y + y3, centre_x + x4, centre_y + y4);
		g.drawLine(centre_x + x3-1, centre_y + y3, centre_x + x4-1, centre_y + y4);
		g.drawLine(centre_x + x3+1, centre_y + y3, centre_x + x4+1, centre_y + y4);
		g.drawLine(centre_x + x3, centre_y + y3-1, centre_x + x4, centre_y + y4-1);
		g.drawLine(centre_x + x3, centre_y + y3+1, centre_x + x4, centre_y + y4+1);

		// Second hand is a single line from radius 10 to 95.
		x5 = (int) (Math.sin(Math.toRadians(secAngle)) * 95);
		y5 = (int) (Math.cos(Math.toRadians(secAngle)) * 95);
		x6 = (int) (Math.sin(Math.toRadians(secAngle)) * 10 );
		y6 = (int) (Math.cos(Math.toRadians(secAngle)) * 10 );
		g.drawLine(centre_x + x6, centre_y + y6, centre_x + x5,centre_y + y5);
		g.setColor(0x00ff00);

		Font font = Font.getFont(Font.FACE_PROPORTIONAL,
				Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
		g.setFont(font);
		// Text rides on the analog page and moves up with textY.
		g.drawString(My_days[My_dayOfWeek], width / 2 + My_X+pageWidth, 5+textY, g.HCENTER | g.TOP);

		g.setColor(0x00ff00);
		g.drawString("" + Integer.toString(My_day) + " "
				+ My_MONTH[My_month] + " " + Integer.toString(year),
				width / 2 + My_X+pageWidth, 5 +font.getHeight()+textY, g.HCENTER | g.TOP);

			
			// Bounds are checked before the step is added, so a slide crosses a bound for one
			// frame, is then snapped back exactly to it and stops, which keyPressed's equality
			// tests need.
			if (My_X<-pageWidth)
		{
			scrollXStep = 0;
			My_X=-pageWidth;

		}
		if (My_X>0)
		{
			scrollXStep = 0;
			My_X=0;
			
		}
			
			My_X+=scrollXStep;
			
			
			// Analog chain: star at rest lowers textY to -50, whose clamp starts the dial up to
			// My_Y -20; star again brings the dial down to 0, whose clamp returns the text to 0.
			if (My_Y<-20)
			{
				My_Y=-20;
				scrollVelocity=0;
			}
			if (My_Y>0)
			{
				My_Y=0;
				scrollVelocity=0;	
				textVelocity=1;
			}
			
			if (textY<-50)
			{
				textVelocity=0;
				textY=-50;
				scrollVelocity=-1;
			}
			if (textY>0)
			{
				textVelocity=0;
				textY=0;
			}
			
			textY+=textVelocity;
			My_Y+=scrollVelocity;
			
			
			// Digital chain: dateVelocity 1 moves the date down and the day image up (dayOffsetY
			// mirrors it) until 55, which starts the digits down to 120; digitVelocity -1 lifts
			// the digits to 95, which sends the date and day image back.
			if (dateOffsetY<0)
			{
				dateOffsetY=0;
				dateVelocity=0;	
			}
	
			if (dateOffsetY>55)
			{
				dateOffsetY=55;
				dateVelocity=0;	
				digitVelocity=1;
			}
				
			if (digitBaseY>120)
			{
				digitBaseY = 120;
				digitVelocity=0;
			}
			
			if (digitBaseY<95)
			{
				digitBaseY = 95;
				digitVelocity=0;
				dateVelocity=-1;
			}
			
			dateOffsetY+=dateVelocity;
			dayOffsetY-=dateVelocity;
			digitBaseY +=digitVelocity;
			
		
			
			// Dim the backlight step by step while idle; quit after a long idle period
			if (idleCounter == 0) lightValue=100;
			// Thresholds count frames, not time, so the real delays depend on how fast paint
			// repeats.
			if (idleCounter == 500) lightValue=50;
			if (idleCounter == 1000) lightValue=10;
			if (idleCounter == 3000) lightValue=1;
			if (idleCounter == 10000) Main.midlet.notifyDestroyed();
			
		// Applied every frame, so a key press that zeroes idleCounter restores full level on the
		// next paint.
		DeviceControl.setLights(0,lightValue);
		// Requesting another paint from inside paint makes it a continuous animation loop.
		repaint();
		idleCounter++;
			
	}


	public void keyPressed(int keyCode)
	{
		if (keyCode == KEY_POUND) Main.midlet.notifyDestroyed();
		// Star acts only on the visible page, and only when its slide is resting at one end;
		// mid-slide presses do nothing.
		if (keyCode == KEY_STAR && My_X==-pageWidth && textY==0 ) {textVelocity=-1;}
		if (keyCode == KEY_STAR && My_X==-pageWidth && textY==-50 ) {scrollVelocity=1;}
		if (keyCode == KEY_STAR && My_X==0 && dateOffsetY==0 ) {dateVelocity=1;}
		if (keyCode == KEY_STAR && My_X==0 && dateOffsetY==55 ) {digitVelocity=-1;}
		
		// Key 5 starts a 2-pixel-per-frame slide toward the other page; paint stops it at the far
		// bound.
		if (keyCode == KEY_NUM5 && My_X==-pageWidth) {scrollXStep=2;}
		if (keyCode == KEY_NUM5 && My_X==0) {scrollXStep=-2;}
		
		// Any digit, star, pound or device navigation/soft/call key resets the idle counter
		if (keyCode == KEY_NUM1 || keyCode == KEY_NUM2 ||
		keyCode == KEY_NUM3 || keyCode == KEY_NUM4 ||
		keyCode == KEY_NUM5 || keyCode == KEY_NUM6 ||
		keyCode == KEY_NUM7 || keyCode == KEY_NUM8 ||
		keyCode == KEY_NUM9 || keyCode == KEY_STAR ||
		keyCode == KEY_NUM0 || keyCode == KEY_POUND ||
		keyCode == -1 || keyCode == -2 ||
		keyCode == -3 || keyCode == -4 ||
		keyCode == -5 || keyCode == -6 ||
		keyCode == -7 || keyCode == -10) idleCounter=0;
	}


	

}
