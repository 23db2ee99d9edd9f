package velrevik.application;

/**
 * Fenêtre d'attente
 */
public interface IWaitWindow extends IWindow
{
    void setText(String text);
} // interface IWaitWindow
