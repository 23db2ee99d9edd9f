package velrevik.application;

import java.util.ArrayList;

/**
 * Les fenêtres internes ouvertes
 */
public class WindowCollection implements IWindowListener
{
    private final ArrayList<IWindow> m_list = new ArrayList<IWindow>();

    public void onWindowCreated(IWindow window)
    { m_list.add(window); }

    public void onWindowClosed(IWindow window)
    { m_list.remove(window); }

    /**
     * @return une fenêtre ouverte de ce type, ou null
     */
    public IWindow getOne(WindowType type)
    {
        for (IWindow window : m_list)
        {
            if (window.getType() == type)
            {
                return window;
            } // if
        } // for
        return null;
    } // getOne(...)
} // class WindowCollection
