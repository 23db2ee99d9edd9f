/*
 * Base class for report actions that holds the application and the action kind. Subclasses supply
 * execute and can open a chart in a window through showStatWindow.
 */
package velrevik.application.stats;

import velrevik.application.ChartWindow;
import velrevik.application.IApplication;

public abstract class ReportActionImpl implements IReportAction
{
	private IApplication app;
	private int type;
	
	public ReportActionImpl(IApplication app, int type)
	{
		if (app == null) 
			throw new IllegalArgumentException("app");
        
        // The kind is stored unchecked, so any int is accepted, not only the RA_ codes.
        this.type = type;
        this.app = app;
	}
	
	
	public abstract void execute();
	public int getType()
	{
		return this.type;
	}
	
	
	/**
	 * Opens a window showing the chart on the program's desktop.
	 */
	protected void showStatWindow(Chart chart)
	{
		new ChartWindow(app, chart, app.getWindows()).show();
	}
}
