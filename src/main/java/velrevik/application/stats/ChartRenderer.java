/*
 * Paints a Chart into a rectangle of a Graphics2D, chosen by chart type. Bar and line charts share
 * drawAxes, which draws the title, a two-column legend, the value grid and the headers, and stores
 * the axis top and category count that the bar and line drawers use for scaling. Pie charts draw
 * their own legend and use the first value of each series as a slice. The graphics, bounds, chart
 * and scale are all fields assigned by draw, so draw must run before any drawing method, and
 * concurrent calls would share that state.
 */
package velrevik.application.stats;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.text.NumberFormat;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

import velrevik.ui.UIHelper;

public class ChartRenderer implements IChartRenderer
{
	private Graphics2D m_graphics = null;
	private Rectangle m_bounds;
	private Chart chart = null;
	/**
	 * Alpha out of 255 applied to bar colours, so the grid lines drawn earlier show through the
	 * bars.
	 */
	final int ALPHA_VALUE = 175;
	
	
	@Override public void draw(Graphics2D g, Rectangle bounds, Chart chart)
	{
		this.m_graphics = g;
		this.m_bounds = bounds;
		UIHelper.installDesktopHints(m_graphics);
		this.chart = chart;
		
		// An unrecognised chart type draws nothing.
		if (chart.getChartType() == ChartType.Bar)
			drawBarChart();
		else if (chart.getChartType() == ChartType.Line)
			drawLineChart(false);
		else if (chart.getChartType() == ChartType.Curve)
			drawLineChart(true);
		else if (chart.getChartType() == ChartType.Pie)
			drawPieChart();		
	}
	
	public void drawBarChart()
	{
		Rectangle plot = drawAxes();
		// Each category gets an equal slot, and the bars of all series share the middle 80% of it.
		// For example, a 400-pixel plot with 4 categories and 2 series gives 100-pixel slots and
		// 40-pixel bars; in each slot, series 1 starts 50 pixels in (10 + 40).
		float slot = plot.width / (float)m_count;
		float barWidth = slot * 0.8f / chart.getData().size();
		
		for (int s = 0; s < chart.getData().size(); s++)
		{
			ChartItemCollection series = chart.getData().get(s);
			Color color = series.getColor();
			// Only a non-null colour gets the alpha; null is passed through unchanged.
			m_graphics.setColor(color == null ? null : new Color(color.getRed(), color.getGreen(), color.getBlue(), ALPHA_VALUE));
			for (int i = 0; i < series.size(); i++)
			{
				// Height is the value's share of m_top times the plot height, drawn upward from
				// the bottom edge. For example, value 30 with top 40 in a 200-pixel plot gives 150
				// pixels.
				int height = Math.round(series.get(i).getValue() / m_top * plot.height);
				m_graphics.fillRect(Math.round(plot.x + slot * (i + 0.1f) + barWidth * s), plot.y + plot.height - height,
						Math.round(barWidth), height);
			}
		}
	}
	
	protected void drawLineChart(boolean useCurve)
	{
		Rectangle plot = drawAxes();
		float slot = plot.width / (float)m_count;
		// The antialiasing hint and 2-pixel stroke stay set on the Graphics2D after this method
		// returns.
		m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		m_graphics.setStroke(new BasicStroke(2));
		
		for (int s = 0; s < chart.getData().size(); s++)
		{
			ChartItemCollection series = chart.getData().get(s);
			float[] x = new float[series.size()];
			float[] y = new float[series.size()];
			for (int i = 0; i < series.size(); i++)
			{
				// Each point sits in the middle of its category slot and rises from the bottom in
				// proportion to its value over m_top, as bars do.
				x[i] = plot.x + slot * (i + 0.5f);
				y[i] = plot.y + plot.height - series.get(i).getValue() / m_top * plot.height;
			}
			
			Path2D.Float path = new Path2D.Float();
			for (int i = 0; i < series.size(); i++)
			{
				if (i == 0)
					path.moveTo(x[i], y[i]);
				else if (!useCurve)
					path.lineTo(x[i], y[i]);
				else
				{
					// Catmull-Rom spline: the curve passes through every point, its tangent at
					// each given by the point's two neighbours
					int previous = Math.max(i - 2, 0);
					// At both ends the missing neighbour is replaced by the end point itself,
					// which keeps the indices inside the series.
					int next = Math.min(i + 1, series.size() - 1);
					path.curveTo(x[i - 1] + (x[i] - x[previous]) / 6, y[i - 1] + (y[i] - y[previous]) / 6,
							x[i] - (x[next] - x[i - 1]) / 6, y[i] - (y[next] - y[i - 1]) / 6, x[i], y[i]);
				}
			}
			// Lines use the series colour as is, without the alpha given to bars.
			m_graphics.setColor(series.getColor());
			m_graphics.draw(path);
		}
	}
	
	/**
	 * Both keep their values from the previous draw until drawAxes reassigns them; the pie path
	 * never touches them.
	 */
	private float m_top = 0;
	private int m_count = 0;
	
	/**
	 * Draws the title, the series legend, the value axis scaled by calculateMax and the headers of
	 * a bar or line chart, and sets m_top (the axis' top value) and m_count (the categories).
	 * @return the bounds of the plot area
	 */
	private Rectangle drawAxes()
	{
		final int DEFAULT_LEGEND_HEIGHT = 16;
		final int AXIS_WIDTH = 45;
		final int HEADERS_HEIGHT = 20;
		
		m_graphics.setFont(titleFont);
		m_graphics.setColor(foreColor);
		UIHelper.drawText(m_graphics, chart.getName(), new Rectangle(0, 0, m_bounds.width, 20), SwingConstants.LEFT);
		
		// The legend has two columns, as the pie's.
		int y = 20;
		float max = 0;
		// The category count is the larger of the header count and the longest series, so values
		// beyond the last header still get a slot.
		m_count = chart.getHeaders().size();
		for (int i = 0; i < chart.getData().size(); i++)
		{
			ChartItemCollection series = chart.getData().get(i);
			// Even-indexed series go in the left column and odd ones in the right. A new row
			// starts at each even index after the first, so series 0 and 1 share y=20, and series
			// 2 and 3 share y=36.
			int x = (i % 2 == 0) ? 5 : m_bounds.width / 2 + 5;
			if (i % 2 == 0 && i > 0)
				y += DEFAULT_LEGEND_HEIGHT;
			
			m_graphics.setColor(series.getColor());
			m_graphics.fillRect(x, y + 5, 8, 8);
			UIHelper.drawText(m_graphics, series.getName(), new Rectangle(x + 10, y + 2, m_bounds.width / 2 - 7, DEFAULT_LEGEND_HEIGHT),
					defaultFont, foreColor);
			
			m_count = Math.max(m_count, series.size());
			for (int j = 0; j < series.size(); j++)
				max = Math.max(max, series.get(j).getValue());
		}
		// This leaves room for the last legend row plus a 13-pixel gap; with three series, the
		// last row is at 36 and the plot starts at 65.
		y += DEFAULT_LEGEND_HEIGHT + 13;
		
		// The plot sits right of the 45-pixel label column, keeps 10 pixels spare on the right,
		// and leaves 20 pixels below for the headers.
		Rectangle plot = new Rectangle(AXIS_WIDTH, y, m_bounds.width - AXIS_WIDTH - 10, m_bounds.height - y - HEADERS_HEIGHT);
		// calculateMax needs a positive value: a chart of zeros is scaled to 1
		m_top = calculateMax(max > 0 ? max : 1);
		
		// Draws m_prefLabels + 1 grid lines from zero up to the top. For example, a maximum of 37
		// gives 8 steps with m_prefMax 40 and m_prefMult 1, so the labels step by 40/8 = 5, from 0
		// to 40.
		for (int i = 0; i <= m_prefLabels; i++)
		{
			// Integer arithmetic places line i at i/m_prefLabels of the plot height, measured up
			// from the bottom.
			int labelY = plot.y + plot.height - plot.height * i / m_prefLabels;
			m_graphics.setColor(Color.LIGHT_GRAY);
			m_graphics.drawLine(plot.x, labelY, plot.x + plot.width, labelY);
			m_graphics.setColor(foreColor);
			UIHelper.drawText(m_graphics, NumberFormat.getInstance().format(i * (m_prefMax / m_prefLabels) * m_prefMult),
					new Rectangle(0, labelY - 8, AXIS_WIDTH - 4, 16), SwingConstants.RIGHT);
		}
		
		// Headers are centred in the same slots that bars and points use, so header i labels value
		// i of every series.
		float slot = plot.width / (float)m_count;
		for (int i = 0; i < chart.getHeaders().size(); i++)
			UIHelper.drawText(m_graphics, chart.getHeaders().get(i).getName(),
					new Rectangle(Math.round(plot.x + slot * i), plot.y + plot.height, Math.round(slot), HEADERS_HEIGHT), SwingConstants.CENTER);
		
		return plot;
	}
	
	private Font titleFont = UIHelper.getBoldDefaultFont();
	private Font defaultFont = UIHelper.getDefaultFont();
	/**
	 * The text colour is the Swing look and feel's label foreground as it was when the renderer
	 * was created.
	 */
	private Color foreColor = UIManager.getColor("Label.foreground");
	
	protected void drawPieChart()
	{
		final int DEFAULT_LEGEND_HEIGHT = 16;
		
		// Draw Title
		Rectangle title = new Rectangle(0, 0, (int)m_bounds.getWidth(), 20);
		m_graphics.setFont(titleFont);
		m_graphics.setColor(foreColor);
		m_graphics.setFont(titleFont);
		UIHelper.drawText(m_graphics, chart.getName(), title, SwingConstants.LEFT);
		m_graphics.setFont(defaultFont);
		
		
		// Only the first value of each series counts; a series with no values makes get(0) throw
		// IllegalArgumentException.
		float total = 0;
		int i = 0;
		for (i = 0; i < chart.getData().size(); i++)
			total += chart.getData().get(i).get(0).getValue();

		
		
		int y = title.height;
		int x = 0;
		for (i = 0; i < chart.getData().size(); i++)
		{
			// Paint the color
			if ((i % 2) == 0)
			{
				// Left Column
				x = 5;

				// The legend rows follow the same two-column rule as drawAxes.
				if (i > 0)
					y += DEFAULT_LEGEND_HEIGHT;
			}
			else
			{
				// Right Column
				x = (int)((m_bounds.getWidth() / 2.0) + 5.0);
			}

			Rectangle r = new Rectangle(x, y + 5, 8, 8);
			
			m_graphics.setColor(chart.getData().get(i).getColor());
			m_graphics.fillRect(r.x, r.y, r.width, r.height);
			m_graphics.setColor(Color.LIGHT_GRAY);
			m_graphics.drawRect(r.x, r.y, r.width, r.height);			

			// Paint the text
			r = new Rectangle(x + 10, y + 2, (int)(m_bounds.getWidth() / 2.0 - 7.0), DEFAULT_LEGEND_HEIGHT);
			// Each value's share of the total in percent; for example, values 1, 3 and 4 give
			// 12.5, 37.5 and 50.
			float percent = (chart.getData().get(i).get(0).getValue()/total * 100);

			String text = String.valueOf(percent) + "% " + chart.getData().get(i).getName();
			// Shares below one percent are labelled <1% instead of with their figure.
			if (percent < 1)
				text = "<1% " + chart.getData().get(i).getName();
			
			UIHelper.drawText(m_graphics, text, r, defaultFont, foreColor);		
		}

		// Moves below the last legend row and leaves a 5-pixel gap above the pie.
		y += DEFAULT_LEGEND_HEIGHT;
		y += 5;

		// Draw the chart
		m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON); 
		
		
		Rectangle chartBounds = new Rectangle(0, y, m_bounds.width, m_bounds.height - y);
		// Degrees per unit of value; a total of 8 gives 45 degrees per unit.
		float angle = 360 / total;
		float start = 0;
		
		float size = Math.min(chartBounds.width, chartBounds.height); //total size of the pie (diameter)
		
		
		// Center the pie if the size (diameter) is less than the maximum area for it
		int left = (m_bounds.width - (int)size) / 2;
		
		// A single series is drawn as a full oval with no arc rounding.
		if (chart.getData().size() == 1)
		{
			//Draw full circle
			m_graphics.setColor(chart.getData().get(0).getColor());
			m_graphics.fillOval(left, chartBounds.y, (int)size, (int)size);
			
			m_graphics.setColor(Color.LIGHT_GRAY);
			m_graphics.drawOval(left, chartBounds.y, (int)size, (int)size);
		}
		else
		{	
			for (i = 0; i < chart.getData().size(); i++)
			{
				// With values 1, 3 and 4, the sweeps are 45, 135 and 180 degrees, starting at 0,
				// 45 and 180.
				float sweep = angle * chart.getData().get(i).get(0).getValue();
				m_graphics.setColor(chart.getData().get(i).getColor());
				// Start and end are rounded to whole degrees, so each slice begins where the
				// previous one ends and the last one closes the circle.
				int from = Math.round(start);
				int to = Math.round(start + sweep);
				m_graphics.fillArc(left, chartBounds.y, (int)size, (int)size, from, to - from);
				
				m_graphics.setColor(Color.LIGHT_GRAY);
				m_graphics.drawArc(left, chartBounds.y, (int)size, (int)size, from, to - from);
				// start accumulates the unrounded sweeps, so each slice is rounded from its exact
				// start and rounding errors do not build up across slices.
				start += sweep;
			}
		}
	}
	
	/**
	 * These accessors let subclasses reach the state set by the last draw call.
	 */
	protected Chart getChart()
	{
		return chart;
	}
	
	protected Rectangle getBounds()
	{
		return m_bounds;
	}
	protected Graphics getGraphics()
	{
		return m_graphics;
	}
	/**
	 * Axis scale set by calculateMax. m_prefMax is the top in hundredths of its power of ten,
	 * m_prefMult converts those hundredths back to values, and m_prefLabels is the number of grid
	 * steps.
	 */
	private int m_prefMax = 0;
	private float m_prefMult =0;
	private int	m_prefLabels = 0;
	
	/**
	 * Pads the maximum by 1%, scales it into the range 0.1 to 1 by powers of ten, and rounds it up
	 * to a step of 0.1, 0.05 or 0.02. It returns that top times the power of ten and stores the
	 * grid values that drawAxes reads. max must be positive, because zero or less never leaves the
	 * loop.
	 */
	public float calculateMax(float max)
	{
		float mult = 1;
		max *= 1.01f;

		while (max > 1 || max < 0.1f)
		{
			if (max > 1)
			{
				max /= 10;
				mult *= 10;
			}
			else
			{
				max *= 10;
				mult /= 10;
			}
		}

		float top = 0;
		int nrOfLabels = 0;
		// Smaller scaled values get finer steps, and floor+1 always adds a step above the value.
		// For example, 37 pads to 37.37 and scales to 0.3737, which falls in the middle band and
		// gives top 0.4, 8 labels and a result of 40.
		if (max > 0.5f)
		{
			top = (((float)Math.floor(max * 10) + 1) / 10f);
			nrOfLabels = (int)(top * 10);
		}
		else if (max > 0.2f)
		{
			top = (((float)Math.floor(max * 20) + 1) / 20f);
			nrOfLabels = (int)(top * 20);
		}
		else
		{
			top = (float)((Math.floor(max * 50) + 1) / 50.0);
			nrOfLabels = (int)(top * 50);
		}
		
		m_prefMult = mult/100;
		m_prefMax = (int)(top * 100);
		m_prefLabels = nrOfLabels;
		return top * mult;
	}
	
	
}
