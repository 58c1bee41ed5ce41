/*
 * Shows a black screen and, at exactly 240x320, replaces itself with a full-screen Clock;
 * otherwise it draws a red error message and lets 5, 0, # or * exit.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Error extends Canvas {

	public void paint(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		// The Clock's fixed pixel layout is only shown at this size.
		if(this.getWidth()==240 && this.getHeight()==320) 
		{
			Clock canvas = new Clock();
			canvas.setFullScreenMode(true);
			Main.display.setCurrent(canvas);
		}
		else 
		{
			g.setColor(0xFF0000);
			g.setFont(Font.getFont	( Font.FACE_PROPORTIONAL , Font.STYLE_ITALIC,	Font.SIZE_LARGE ));
			g.drawString("Display Error", this.getWidth()/2, this.getHeight()/2, Graphics.BASELINE|Graphics.HCENTER);
		}
		
		};
		
		public void keyPressed(int keyCode) 
		{
			if (keyCode == KEY_NUM5 || keyCode == KEY_NUM0  ||
					keyCode == KEY_POUND ||	keyCode == KEY_STAR) 
			{
				Main.midlet.notifyDestroyed();
	        }
	};
	}
