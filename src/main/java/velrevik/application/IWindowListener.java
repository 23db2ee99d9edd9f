package velrevik.application;

/**
 * Écouteur pour la gestion système des fenêtres
 */
public interface IWindowListener
{
    void onWindowCreated(IWindow window);
    void onWindowClosed(IWindow window);
} // interface IWindowListener
