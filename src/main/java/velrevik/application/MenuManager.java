/*
 * Builds the Live menu with Connect and Manage items, each running the command of that name from
 * the application's commands map at click time, and a services submenu that starts disabled.
 * Because the lookup happens on click, a command only needs to be registered before the item is
 * used.
 */
package velrevik.application;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Barre de menus de la fenêtre principale
 */
public class MenuManager
{
    private final JMenuBar menuBar = new JMenuBar();
    private final JMenu liveServices;

    public MenuManager(IApplication app)
    {
        JMenu live = new JMenu(app.getRS("MNU_LIVE"));
        live.add(createItem(app, "MNU_LIVE_CONNECT", "LiveConnect"));
        live.add(createItem(app, "MNU_LIVE_MANAGE", "LiveManage"));
        liveServices = new JMenu(app.getRS("MNU_LIVE_SERVICES"));
        // activé une fois connecté
        liveServices.setEnabled(false);
        live.add(liveServices);
        menuBar.add(live);
    } // MenuManager(...)

    private static JMenuItem createItem(final IApplication app, String text, final String command)
    {
        JMenuItem item = new JMenuItem(app.getRS(text));
        // The command name must be a key in app.getCommands() when the item is clicked.
        item.addActionListener(e -> app.getCommands().get(command).execute());
        return item;
    } // createItem(...)

    public JMenuBar getMenuBar()
    { return menuBar; }

    /**
     * @return le sous-menu des services en ligne
     */
    public JMenu getLiveServices()
    { return liveServices; }
} // class MenuManager
