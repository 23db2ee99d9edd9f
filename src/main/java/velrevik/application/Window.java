package velrevik.application;

import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Fenêtre interne, affichée sur le bureau de la fenêtre principale
 */
public abstract class Window implements IWindow
{
    private final IApplication application;
    private final JInternalFrame frame = new JInternalFrame();

    /**
     * @param application application de référence
     * @param systemListener écouteur pour la gestion système de la fenêtre
     */
    public Window(IApplication application, final IWindowListener systemListener)
    {
        this.application = application;
        onCreateFrame();
        frame.addInternalFrameListener(new InternalFrameAdapter()
        {
            @Override
            public void internalFrameClosed(InternalFrameEvent e)
            { systemListener.onWindowClosed(Window.this); }
        });
        systemListener.onWindowCreated(this);
    } // Window(...)

    protected IApplication getApp()
    { return application; }

    public JInternalFrame getFrame()
    { return frame; }

    public void setCaption(String caption)
    { frame.setTitle(caption); }

    /**
     * Ajoute la fenêtre au bureau la première fois, puis l'affiche et la sélectionne
     */
    public void show()
    {
        if (frame.getParent() == null)
        {
            ((Application)application).getMain().getContentPane().add(frame);
        } // if
        frame.setVisible(true);
        try
        {
            frame.setSelected(true);
        } // try
        catch (PropertyVetoException e)
        {
            Debug.write("Window::show(), " + e);
        } // catch
    } // show( )

    public void close()
    { frame.dispose(); }

    public boolean supportCommandBars()
    { return true; }

    /**
     * Appelée à la construction, avant que la fenêtre soit connue de l'application
     */
    protected abstract void onCreateFrame();

    public abstract WindowType getType();
} // class Window
