/*
 * Ordered category headers of a chart, each wrapped in a ChartHeader that keeps this collection as
 * its owner. Duplicate names are accepted, and a null name is refused.
 */
package velrevik.application.stats;

import java.util.ArrayList;

public class ChartHeaderCollection
{
	private ArrayList<ChartHeader> m_list = new ArrayList<ChartHeader>();
	
	public int size()
	{
		return m_list.size();
	}
	
	public void add(String name)
	{
		if(name == null) 
			throw new IllegalArgumentException("name");
		
		m_list.add(new ChartHeader(name, this));
	}
	
	public ChartHeader get(int index)
	{
		if (index > -1 && index < m_list.size())
			return m_list.get(index);
		else
			throw new IllegalArgumentException("index");
	}
	
}
