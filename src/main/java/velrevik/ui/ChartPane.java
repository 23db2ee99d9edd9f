package velrevik.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import velrevik.application.stats.Chart;
import velrevik.application.stats.ChartRenderer;

/**
 * The pane of a chart window: a ChartViewer drawing the chart, filling it.
 */
@SuppressWarnings("serial")
public class ChartPane extends JPanel
{
	public ChartPane(Chart chart)
	{
		super(new BorderLayout());
		add(new ChartViewer(chart, new ChartRenderer()));
	}
}
