package velrevik.example;

import java.awt.Color;

import javax.swing.SwingUtilities;

import velrevik.application.Application;
import velrevik.application.stats.Chart;
import velrevik.application.stats.ChartItemCollection;
import velrevik.application.stats.ChartType;
import velrevik.application.stats.IReportAction;
import velrevik.application.stats.ReportActionImpl;

/**
 * Starts the program and opens a chart in it through a report action.
 * Arguments: the chart type (Pie, Bar, Line or Curve), its name, then one series each as
 * name=value,value,... (the values of a category share their place in each list).
 */
public class ChartExample
{
    public static void main(final String[] args)
    {
        SwingUtilities.invokeLater(() ->
        {
            Application app = new Application();
            app.start();
            ReportActionImpl action = new ReportActionImpl(app, IReportAction.RA_USER_CHART)
            {
                @Override
                public void execute()
                {
                    showStatWindow(buildChart(args));
                }
            };
            app.getChartActions().add(action);
            action.execute();
        });
    }

    static Chart buildChart(String[] args)
    {
        Chart chart;
        try
        {
            chart = new Chart(args[1], ChartType.class.getField(args[0]).getInt(null));
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException("chart type: Pie, Bar, Line or Curve", e);
        }
        for (int i = 2; i < args.length; i++)
        {
            String[] series = args[i].split("=");
            String[] values = series[1].split(",");
            ChartItemCollection items = new ChartItemCollection(series[0],
                    Color.getHSBColor((i - 2f) / (args.length - 2), 0.8f, 0.9f));
            for (int j = 0; j < values.length; j++)
            {
                items.add(Float.parseFloat(values[j]));
                if (chart.getHeaders().size() <= j)
                {
                    chart.getHeaders().add(String.valueOf(j + 1));
                }
            }
            chart.getData().add(items);
        }
        return chart;
    }
}
