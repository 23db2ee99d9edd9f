package velrevik.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Map;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class UIHelper
{
	/**
	 * Uses the desktop's text anti-aliasing hints, when it has any.
	 */
	public static void installDesktopHints(Graphics2D g)
	{
		Map<?, ?> hints = (Map<?, ?>)Toolkit.getDefaultToolkit().getDesktopProperty("awt.font.desktophints");
		if (hints != null)
			g.addRenderingHints(hints);
	}
	
	public static Font getDefaultFont()
	{
		return UIManager.getFont("Label.font");
	}
	
	public static Font getBoldDefaultFont()
	{
		return getDefaultFont().deriveFont(Font.BOLD);
	}
	
	/**
	 * Draws one line of text, vertically centered in bounds, with the current font and color.
	 * @param alignment SwingConstants.LEFT, CENTER or RIGHT
	 */
	public static void drawText(Graphics2D g, String text, Rectangle bounds, int alignment)
	{
		FontMetrics metrics = g.getFontMetrics();
		int x = bounds.x;
		if (alignment == SwingConstants.CENTER)
			x += (bounds.width - metrics.stringWidth(text)) / 2;
		else if (alignment == SwingConstants.RIGHT)
			x += bounds.width - metrics.stringWidth(text);
		
		g.drawString(text, x, bounds.y + (bounds.height - metrics.getHeight()) / 2 + metrics.getAscent());
	}
	
	public static void drawText(Graphics2D g, String text, Rectangle bounds, Font font, Color color)
	{
		g.setFont(font);
		g.setColor(color);
		drawText(g, text, bounds, SwingConstants.LEFT);
	}
}
