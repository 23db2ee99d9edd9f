package velrevik.application.stats;

public class ChartItem
{
	/**
	 * Initializes a new instance of the ChartItem class
	 * @param value
	 */
	public ChartItem(float value, ChartItemCollection parent)
	{
		if (parent == null) 
			throw new IllegalArgumentException("parent");
		
		this.parent = parent;
		// Only the magnitude is stored, so -5 and 5 both give 5. A pie slice never gets a negative
		// sweep.
		this.value = Math.abs(value);
	}
	
	private ChartItemCollection parent = null;
	/**
	 * Gets the parent collection
	 */		
	public ChartItemCollection getParent() { return parent; }	
	
	
	private float value = 0;
	/**
	 * Gets the item's value
	 */	
	public float getValue() { return value; }
}
