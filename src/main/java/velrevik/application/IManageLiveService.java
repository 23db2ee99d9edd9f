package velrevik.application;

/**
 * Fenêtre de gestion des services en ligne
 */
public interface IManageLiveService extends IWindow
{
    /**
     * Recharge la liste des services
     */
    void refresh();
} // interface IManageLiveService
