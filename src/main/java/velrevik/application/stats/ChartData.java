/*
 * Ordered list of one chart's data series. Adding a series stamps this chart into it as its
 * parent, and indexed reads are bounds-checked.
 */
package velrevik.application.stats;

import java.util.ArrayList;

public class ChartData
{
	private ArrayList<ChartItemCollection> list = new ArrayList<ChartItemCollection>();
	
	public ChartData(Chart parent)
	{
		if (parent == null) 
			throw new IllegalArgumentException("parent");
		
		this.parent = parent;
	}
	
	private Chart parent = null;	
	public Chart getParent() { return parent; }
	
	public int size()
	{
		return list.size();
	}
	
	public void add(ChartItemCollection value)
	{
		if (value == null) 
			throw new IllegalArgumentException("value");
		
		// This overwrites any earlier parent, so a series added to two charts ends up pointing to
		// the last one.
		value.setParent(getParent());
		list.add(value);
	}
	
	public ChartItemCollection get(int index)
	{
		if (index > -1 && index < list.size())
			return list.get(index);
		else
			throw new IllegalArgumentException("index");
	}
}
