package velrevik.application;

import java.awt.Component;
import java.util.Map;

import velrevik.application.live.LiveManager;

/**
 * Fonctionnalités de l'application offertes à ses modules
 */
public interface IApplication
{
    void addListener(IApplicationListener listener);

    LiveManager getLiveManager();

    /**
     * @param key clé de la chaîne
     * @return la chaîne de ressource
     */
    String getRS(String key);

    DialogResult showMessage(Component parent, String text, MessageType type, MessageIconType icon,
                             MessageButtonType buttons);

    WindowCollection getWindows();

    /**
     * Crée une fenêtre d'attente ou de gestion des services en ligne
     */
    IWindow createWindow(WindowType type);

    Settings getSettings();

    /**
     * @param busy curseur d'attente sur la fenêtre principale
     */
    void setCursor(boolean busy);

    Map<String, ICommand> getCommands();
} // interface IApplication
