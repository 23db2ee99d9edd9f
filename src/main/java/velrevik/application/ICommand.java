package velrevik.application;

/**
 * Commande de l'application, déclenchée par son nom (voir IApplication.getCommands())
 */
public interface ICommand
{
    void execute();
} // interface ICommand
