/*
 * Swing component that draws a chart through a renderer: paint prints a debug line, runs the
 * default painting, then calls update, which passes the chart, the Graphics cast to Graphics2D and
 * the component's bounds.
 */
package velrevik.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import velrevik.application.stats.Chart;
import velrevik.application.stats.IChartRenderer;

@SuppressWarnings("serial")
public class ChartViewer extends JComponent {

	private Chart chart;
	private IChartRenderer renderer;

	public ChartViewer(Chart chart, IChartRenderer renderer) {
		this.chart = chart;
		this.renderer = renderer;
	}

	@Override
	public void paint(Graphics g) {
		System.out.println("paintStat");
		super.paint(g);
		update(g);
	}

	@Override
	public void update(Graphics g) {
		// getBounds gives the rectangle in the parent's coordinates, so its x and y are this
		// component's offset inside its container rather than zero.
		renderer.draw((Graphics2D) g, getBounds(), chart);

	}

}
