/*
 * Contract for painting a chart into a given rectangle of a Graphics2D.
 */
package velrevik.application.stats;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface IChartRenderer
{
	
	void draw(Graphics2D g, Rectangle bounds, Chart chart);
	
}
