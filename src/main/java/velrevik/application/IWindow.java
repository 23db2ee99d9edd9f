package velrevik.application;

/**
 * Fenêtre interne de l'application
 */
public interface IWindow
{
    void show();
    void close();
    WindowType getType();
    boolean supportCommandBars();
} // interface IWindow
