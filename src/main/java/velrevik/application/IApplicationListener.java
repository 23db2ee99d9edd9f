/*
 * Callbacks for application events; an object added through IApplication.addListener must supply
 * every one of these methods.
 */
package velrevik.application;

import velrevik.framework.MisMatchEventArgs;

/**
 * Écouteur des événements de l'application
 */
public interface IApplicationListener
{
    void onCellarOpening(IApplication source);
    void onCellarOpened(IApplication source);
    void onCellarClosing(IApplication source);
    void onCellarClosed(IApplication source);
    /**
     * Application calls this during shutdown, after the root kits are released and before the main
     * frame is disposed.
     */
    void onShutDown(IApplication source);
    void onStarting(IApplication source);
    /**
     * Application calls this at the end of start, once the kits are initialized and the main frame
     * is visible.
     */
    void onStart(IApplication source);
    void onOpening(IApplication source);
    void onOpen(IApplication source);
    void onClosing(IApplication source);
    void onClose(IApplication source);
    void onReadOnly(IApplication source);
    void onMisMatchVersion(IApplication source, MisMatchEventArgs args);
    void onCreateWindow(IApplication source, IWindow window);
    void onCloseWindow(IApplication source, IWindow window);
    void onActivateWindow(IApplication source, IWindow window);
    void onCreateCommandBar(IApplication source, IWindow window);
} // interface IApplicationListener
