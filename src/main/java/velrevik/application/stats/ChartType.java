/*
 * Integer codes for the four chart kinds that ChartRenderer.draw branches on.
 */
package velrevik.application.stats;

public class ChartType
{
    public static final int Pie = 0x00;
    public static final int Bar = 0x01;
    public static final int Curve = 0x02;
    public static final int Line = 0x03;

}
