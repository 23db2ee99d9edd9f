package velrevik.application.stats;

public class ChartHeader
{
	/**
	 * A category label, drawn along the x axis of bar and line charts.
	 * @param parent the collection that makes and holds the header
	 */
	public ChartHeader(String name, ChartHeaderCollection parent)
	{
		this.name = name;
	}
	
	private String name = null;
	public String getName() { return name; }
}
