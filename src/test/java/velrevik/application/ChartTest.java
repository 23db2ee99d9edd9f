/*
 * Checks chart drawing by rendering onto an in-memory 300 by 300 white image and reading pixels
 * back, with no stored reference images. chart builds a Chart with two x-axis headers and one
 * series per float array; render draws it through ChartRenderer; topOfRed gives the highest red
 * row in a column range, which the tests use as the top of a bar or point. The last two tests
 * start the whole program through TestApplication to drive the chart window, its PNG saving and
 * the report action collection.
 */
package velrevik.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

import velrevik.application.stats.Chart;
import velrevik.application.stats.ChartItemCollection;
import velrevik.application.stats.ChartRenderer;
import velrevik.application.stats.ChartType;
import velrevik.application.stats.IReportAction;
import velrevik.application.stats.ReportActionImpl;

/**
 * Chart drawing, the chart window and the report action collection
 */
public class ChartTest
{
    /**
     * Each float array becomes one ChartItemCollection named S0, S1 and so on, with one value per
     * element; colors alternate, so in a seven-series pie slices 0, 2, 4 and 6 are red and the
     * others blue.
     */
    private static Chart chart(int type, float[]... series)
    {
        Chart chart = new Chart("Sales", type);
        chart.getHeaders().add("2024");
        chart.getHeaders().add("2025");
        Color[] colors = { Color.RED, Color.BLUE };
        for (int i = 0; i < series.length; i++)
        {
            ChartItemCollection items = new ChartItemCollection("S" + i, colors[i % 2]);
            for (float value : series[i])
            {
                items.add(value);
            }
            chart.getData().add(items);
        }
        return chart;
    }

    private static BufferedImage render(Chart chart)
    {
        // TYPE_INT_RGB has no alpha, so getRGB reports alpha 255, the same as Color.BLUE.getRGB(),
        // and the exact blue comparison in the pie test can match.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The white fill matters: the pie test takes a pixel with red and blue both above 200 as
        // background showing through.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 300, 300);
        new ChartRenderer().draw(g, new Rectangle(0, 0, 300, 300), chart);
        return image;
    }

    private static boolean isRed(int rgb)
    {
        Color c = new Color(rgb);
        // The tolerance lets anti-aliased edges of red shapes count, while white fails on green
        // 255 and pure blue fails on red 0.
        return c.getRed() > 200 && c.getGreen() < 150 && c.getBlue() < 150;
    }

    /**
     * @return the top of the red drawn below the legend between two columns
     */
    private static int topOfRed(BufferedImage image, int fromX, int toX)
    {
        // Rows are scanned top-down from y 50, past the legend, so its red swatch is not taken for
        // data and the first hit is the highest red.
        for (int y = 50; y < image.getHeight(); y++)
        {
            for (int x = fromX; x < toX; x++)
            {
                if (isRed(image.getRGB(x, y)))
                {
                    return y;
                }
            }
        }
        // When there is no red, the image height is returned, which is lower than any real top.
        return image.getHeight();
    }

    @Test
    public void chartsFollowTheirData()
    {
        // Values 3 and 1 give the red slice three times the blue one's area; asking only for more
        // than twice leaves room for edge pixels, and more than 1000 blue pixels proves the blue
        // slice is drawn.
        BufferedImage pie = render(chart(ChartType.Pie, new float[] { 3 }, new float[] { 1 }));
        int red = 0;
        int blue = 0;
        for (int y = 50; y < 300; y++)
        {
            for (int x = 0; x < 300; x++)
            {
                red += isRed(pie.getRGB(x, y)) ? 1 : 0;
                // Blue is counted by exact color, unlike the tolerant red test, so blended edge
                // pixels lower the blue count only.
                blue += pie.getRGB(x, y) == Color.BLUE.getRGB() ? 1 : 0;
            }
        }
        assertTrue(red > 2 * blue && blue > 1000);

        // seven equal slices of 51.43 degrees leave no background inside the pie
        float[] one = { 1 };
        pie = render(chart(ChartType.Pie, one, one, one, one, one, one, one));
        // The square from x 50 to 249 and y 95 to 294 covers the disc of radius 100 around the pie
        // centre; only points inside that radius are checked, 5.5 pixels in from the 105.5 edge,
        // where anti-aliasing may blend with white.
        for (int y = 95; y < 295; y++)
        {
            for (int x = 50; x < 250; x++)
            {
                // A pixel with both red and blue above 200 is near-white, whereas pure red and
                // pure blue each have one of those channels at 0.
                Color c = new Color(pie.getRGB(x, y));
                // the pie below four legend rows is centred at (149.5, 194.5) with radius 105.5
                assertFalse(Math.hypot(x - 149.5, y - 194.5) < 100 && Math.min(c.getRed(), c.getBlue()) > 200);
            }
        }

        for (int type : new int[] { ChartType.Bar, ChartType.Line, ChartType.Curve })
        {
            // the second value is the larger: its bar is taller, its point higher
            BufferedImage image = render(chart(type, new float[] { 1, 3 }));
            // Columns 45 to 149 hold the first category and 150 to 299 the second; the second's
            // red must reach more than 50 pixels higher, which means a smaller y.
            assertTrue(topOfRed(image, 150, 300) + 50 < topOfRed(image, 45, 150));
        }

        float[] peak = { 1, 3, 1 };
        BufferedImage line = render(chart(ChartType.Line, peak));
        BufferedImage curve = render(chart(ChartType.Curve, peak));
        // Line and Curve drawn from the same peaked data must differ in at least one pixel of the
        // full image.
        assertFalse(Arrays.equals(line.getRGB(0, 0, 300, 300, null, 0, 300), curve.getRGB(0, 0, 300, 300, null, 0, 300)));
    }

    @Test
    public void calculateMaxRoundsUpByThreeSteps()
    {
        ChartRenderer renderer = new ChartRenderer();
        // Each expected maximum lies above its input: 730 gives 800, 350 gives 400 and 150 gives
        // 160; the 0.01 delta allows for float rounding.
        assertEquals(800, renderer.calculateMax(730), 0.01);
        assertEquals(400, renderer.calculateMax(350), 0.01);
        assertEquals(160, renderer.calculateMax(150), 0.01);
    }

    @Test
    public void reportActionOpensChartWindowThatSavesPng() throws Exception
    {
        // With autoconnect=0 the program does not try to reach the live server when it starts, so
        // this test runs without one.
        TestApplication app = TestApplication.start("LiveManager.autoconnect=0\n");
        // The anonymous subclass makes execute open the chart window on a fixed bar chart through
        // showStatWindow.
        ReportActionImpl action = new ReportActionImpl(app, IReportAction.RA_USER_CHART)
        {
            @Override
            public void execute()
            {
                showStatWindow(chart(ChartType.Bar, new float[] { 1, 3 }));
            }
        };
        // invokeAndWait returns only after execute has run on the event thread, so the window can
        // be looked up at once.
        SwingUtilities.invokeAndWait(action::execute);
        ChartWindow window = (ChartWindow)app.getWindows().getOne(WindowType.Chart);
        assertEquals("Sales", window.getFrame().getTitle());
        assertTrue(window.getFrame().isShowing() && window.getFrame().getWidth() >= 330 && window.getFrame().getHeight() >= 330);

        // createTempFile only reserves a unique name; deleting the file makes exists false until
        // the window writes it, which the wait below relies on.
        File file = File.createTempFile("chart", ".png");
        file.delete();
        // invokeLater is used because the save dialog is modal and would block an invokeAndWait
        // until closed; the test finds the chooser from its own thread instead.
        SwingUtilities.invokeLater(window::showSaveAsDialog);
        JFileChooser chooser = (JFileChooser)TestApplication.findShowing(c -> c instanceof JFileChooser);
        SwingUtilities.invokeAndWait(() ->
        {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        TestApplication.waitFor(file::exists);
        // the event thread is past the writing
        SwingUtilities.invokeAndWait(() -> { });
        // The saved PNG is checked like a rendered image: the second bar, from column 150 to the
        // right edge, must be more than 50 pixels taller.
        BufferedImage image = ImageIO.read(file);
        assertTrue(topOfRed(image, 150, image.getWidth()) + 50 < topOfRed(image, 45, 150));
        file.delete();
        app.close();
    }

    @Test
    public void actionCollectionRules() throws Exception
    {
        TestApplication app = TestApplication.start("LiveManager.autoconnect=0\n");
        ChartActionManager actions = app.getChartActions();
        List<Integer> sizes = new ArrayList<Integer>();
        // The listener records the collection's size at each notification, so the sizes list shows
        // exactly which calls changed the collection.
        actions.addListener(source -> sizes.add(source.size()));
        IReportAction system = new ReportActionImpl(app, IReportAction.RA_CHART)
        {
            public void execute()
            {
            }
        };
        IReportAction user = new ReportActionImpl(app, IReportAction.RA_USER_CHART)
        {
            public void execute()
            {
            }
        };
        // The second add of the same action and the add of null must not notify, as the final size
        // list proves.
        actions.add(system);
        actions.add(system);
        actions.add(null);
        actions.add(user);
        try
        {
            // Removing an RA_CHART action must throw IllegalArgumentException and leave the action
            // in place; the RA_USER_CHART action can be removed.
            actions.remove(system);
            fail();
        }
        catch (IllegalArgumentException e)
        {
            assertTrue(actions.contains(system));
        }
        actions.remove(user);
        // The three notifications are the first add of system (size 1), the add of user (2) and
        // the removal of user (1).
        assertEquals(List.of(1, 2, 1), sizes);
        app.close();
    }
}
