/*
 * Shows one Chart inside an application window and can save it as a PNG image. The constructor
 * passes the application and system listener to Window, stores the chart, then has setDataSource
 * build a ChartPane for it, add the pane to the frame, pack the frame and take the chart's name as
 * the caption. onCreateFrame makes the frame closable, iconifiable and resizable at 330 by 330.
 * showSaveAsDialog draws that same pane into an image and writes it to the file the user picks.
 */
package velrevik.application;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import velrevik.application.stats.Chart;
import velrevik.ui.ChartPane;

public class ChartWindow extends Window implements IChartWindow
{
    /**
     * Construit une nouvelle instance de <code>ChartWindow</code>
     * @param chart un objet <code>Chart</code>
     * @param systemListener objet écouteur pour la gestion système de la fenêtre
     */
    public ChartWindow(IApplication application, Chart chart, IWindowListener systemListener)
    {
        // The chart must be stored before setDataSource runs, because setDataSource reads
        // this.chart; a null chart cannot get past it.
        super(application, systemListener);
        this.chart = chart;
        setDataSource();
    } // ChartWindow(...)

    @Override
    public boolean supportCommandBars()
    { return false; }

    private final void setDataSource()
    {
        layer = new ChartPane(this.chart);
        getFrame().add(layer);
        getFrame().pack();
        setCaption(this.chart.getName());
    } // setDataSource( )

    @Override
    protected final void onCreateFrame()
    {
        getFrame().setClosable(true);
        getFrame().setIconifiable(true);
        getFrame().setResizable(true);

        getFrame().setMinimumSize(new Dimension(330, 330));
        // The size is set as both the minimum and the preferred size, so pack() opens the window
        // at 330 by 330 and it cannot be shrunk below that.
        getFrame().setPreferredSize(new Dimension(330, 330));
    } // onCreateFrame( )

    @Override
    public final WindowType getType()
    { return WindowType.Chart; }

    public Chart getChart()
    { return chart; }

    private ChartPane layer;
    private Chart chart;

    /**
     * Demande un fichier et y enregistre le graphique en image PNG
     */
    public void showSaveAsDialog()
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("PNG", "png"));
        if (chooser.showSaveDialog(getFrame()) == JFileChooser.APPROVE_OPTION)
        {
            // The image takes the pane's current on-screen size and has no alpha channel; a pane
            // with zero width or height makes the BufferedImage constructor throw.
            BufferedImage image = new BufferedImage(layer.getWidth(), layer.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            layer.paint(g);
            g.dispose();
            try
            {
                // The file filter only narrows the listing, so the file is written under the exact
                // name chosen, with no ".png" added.
                ImageIO.write(image, "png", chooser.getSelectedFile());
            } // try
            catch (IOException e)
            {
                getApp().showMessage(getFrame(), e.getMessage(), MessageType.Message, MessageIconType.Warning,
                                     MessageButtonType.Default);
            } // catch
        } // if
    } // showSaveAsDialog( )
} // class ChartWindow
