/*
 * Executable report or chart command with an int kind; the RA_ constants name four such kinds.
 */
package velrevik.application.stats;

public interface IReportAction
{
	public static final int RA_CHART = 0;
	public static final int RA_USER_CHART = 1;
	public static final int RA_REPORT = 2;
	public static final int RA_USER_REPORT = 3;
	
	void execute();
	int getType();
	
}
