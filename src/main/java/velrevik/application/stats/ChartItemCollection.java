package velrevik.application.stats;

import java.awt.Color;
import java.util.ArrayList;

public class ChartItemCollection
{
	private ArrayList<ChartItem> list = new ArrayList<ChartItem>();
	
	/**
	 * Initializes a new instance of the ChartItemCollection class
	 * @param name
	 * @param color
	 */
	public ChartItemCollection(String name, Color color)
	{
		// The name is required. The color may be null.
		if (name == null) 
			throw new IllegalArgumentException("name");

		this.name = name;
		this.color = color;
	}
	
	private Chart parent = null;
	/**
	 * Gets the parent chart.
	 */
	public Chart getParent()
	{
	    return parent;
	}
	/**
	 * Called by ChartData.add; the parent stays null until the collection is added to a chart.
	 */
	public void setParent(Chart chart)
	{
		parent = chart;
	}
	
	private Color color;
	/**
	 * Gets the color to render for the item.
	 */
	public Color getColor()
	{
	    return color;
	}
	

	private String name = null;
	/**
	 * Gets the collection's name.
	 */
	public String getName() { return name; }
	
	public int size()
	{
		return list.size();
	}
	
	public void add(float value)
	{
		// Each value is wrapped in an item owned by this collection and stored as its absolute
		// value.
		list.add(new ChartItem(value, this));
	}
	
	public ChartItem get(int index)
	{
		// An index outside 0..size()-1 throws IllegalArgumentException.
		if (index > -1 && index < list.size())
			return list.get(index);
		else
			throw new IllegalArgumentException("index");
	}
	
}
