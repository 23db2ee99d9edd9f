package velrevik.application.stats;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.UIManager;

import velrevik.ui.UIHelper;

public class ChartRenderer implements IChartRenderer
{
	private Graphics2D m_graphics = null;
	private Rectangle m_bounds;
	private Chart chart = null;
	final int ALPHA_VALUE = 175;
	
	
	/**
	 * The graphics and bounds are kept in fields for the draw helpers and getters. A chart type
	 * other than the four in ChartType draws nothing.
	 */
	@Override public void draw(Graphics2D g, Rectangle bounds, Chart chart)
	{
		this.m_graphics = g;
		this.m_bounds = bounds;
		UIHelper.installDesktopHints(m_graphics);
		this.chart = chart;
		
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
		
	}
	
	protected void drawLineChart(boolean useCurve)
	{
		
	}
	
	private Font titleFont = UIHelper.getBoldDefaultFont();
	private Font defaultFont = UIHelper.getDefaultFont();
	private Color foreColor = UIManager.getColor("Label.foreground");
	
	protected void drawPieChart()
	{
		final int DEFAULT_LEGEND_HEIGHT = 16;
		
		// Draw Title
		Rectangle title = new Rectangle(0, 0, (int)m_bounds.getWidth(), 20);
		m_graphics.setFont(titleFont);
		m_graphics.setColor(foreColor);
		m_graphics.setFont(titleFont);
		UIHelper.drawText(m_graphics, chart.getName(), title, 2);
		m_graphics.setFont(defaultFont);
		
		
		float total = 0;
		int i = 0;
		// The pie uses only item 0 of each series, so every series needs at least one item.
		for (i = 0; i < chart.getData().size(); i++)
			total += chart.getData().get(i).get(0).getValue();

		
		
		int y = title.height;
		int x = 0;
		// The legend uses two columns. Even indexes go on the left at x=5 and start a new row; odd
		// indexes go on the right at half width + 5. With 4 series and width 200, the rows are at
		// y=20 and y=36, and the right column starts at x=105.
		for (i = 0; i < chart.getData().size(); i++)
		{
			// Paint the color
			if ((i % 2) == 0)
			{
				// Left Column
				x = 5;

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
			// With values 30 and 10 the total is 40, which gives 75% and 25%.
			float percent = (chart.getData().get(i).get(0).getValue()/total * 100);

			String text = String.valueOf(percent) + "% " + chart.getData().get(i).getName();
			if (percent < 1)
				text = "<1% " + chart.getData().get(i).getName();
			
			UIHelper.drawText(m_graphics, text, r, defaultFont, foreColor);		
		}

		// Moves below the last legend row and adds a 5-pixel gap before the pie.
		y += DEFAULT_LEGEND_HEIGHT;
		y += 5;

		// Draw the chart
		m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON); 
		
		
		Rectangle chartBounds = new Rectangle(0, y, m_bounds.width, m_bounds.height - y);
		// Degrees per unit of value: a total of 40 gives 9, so a value of 30 sweeps 270 degrees.
		float angle = 360 / total;
		float start = 0;
		
		// The pie is square, sized to the smaller side and centered horizontally.
		float size = Math.min(chartBounds.width, chartBounds.height); //total size of the pie (diameter)
		
		
		// Center the pie if the size (diameter) is less than the maximum area for it
		int left = (m_bounds.width - (int)size) / 2;
		
		// A single series is drawn as a full oval instead of a 360-degree arc.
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
				float sweep = angle * chart.getData().get(i).get(0).getValue();
				m_graphics.setColor(chart.getData().get(i).getColor());
				// Start and sweep are cut to whole degrees when drawn, while start keeps
				// accumulating the unrounded float.
				m_graphics.fillArc(left, chartBounds.y, (int)size, (int)size, (int)start, (int)sweep);
				
				m_graphics.setColor(Color.LIGHT_GRAY);
				m_graphics.drawArc(left, chartBounds.y, (int)size, (int)size, (int)start, (int)sweep);
				start += sweep;
			}
		}
	}
	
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
	private int m_prefMax = 0;
	private float m_prefMult =0;
	private int	m_prefLabels = 0;
	
	/**
	 * Expects a positive max. It adds 1% headroom, scales by powers of ten into [0.1, 1], then
	 * rounds up to a step of 0.1, 0.05 or 0.02. For 730: 737.3 becomes 0.7373 with mult 1000, top
	 * is 0.8 with 8 labels, and the method returns 800.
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
