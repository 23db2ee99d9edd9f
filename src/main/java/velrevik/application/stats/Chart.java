/*
 * Named chart of a fixed type. Its header list and series list are created on first access, and
 * the series list is bound to this chart so that every series added to it gets this chart as its
 * parent.
 */
package velrevik.application.stats;

public class Chart
{
	public Chart(String name, int chartType)
	{
		if (name == null)
			throw new IllegalArgumentException("name");
		
		this.name = name;
		this.chartType = chartType;
	}
	
	private int chartType = ChartType.Bar;
	public int getChartType() { return chartType; }
	
	private ChartHeaderCollection headers = null;	
	public ChartHeaderCollection getHeaders()
	{
		if (headers==null)
			headers = new ChartHeaderCollection();
		return headers;
	}
	
	private ChartData data = null;	
	public ChartData getData()
	{
		if (data==null) 
			data = new ChartData(this);
		return data;
	}
	
	private String name = null;
	public String getName() { return name; }
}
