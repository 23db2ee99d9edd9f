/*
 * Menu entry for a chart: a display name paired with the report action it triggers.
 */
package velrevik.application.stats;

public interface IChartMenuItem
{
	String getName();
	IReportAction getActionListener();
	
}
