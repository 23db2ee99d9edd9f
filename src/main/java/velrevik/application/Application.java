/*
 * Builds the main window (a frame whose content is a desktop pane for internal windows, with the
 * menu bar from MenuManager), the settings read from the file named by the velrevik.settings
 * property, the resource strings and the LiveManager client. Menu items reach the two live
 * commands by name through the commands map. Internal windows register themselves in windows when
 * created, which lets liveManage reuse an open one. start() must be called after construction to
 * initialize the root kits, show the frame and tell listeners; closing the frame runs shutDown,
 * which takes the same steps in reverse sense and order.
 */
package velrevik.application;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import velrevik.application.live.LiveManager;

/**
 * L'application : la fenêtre principale et son bureau, les réglages, les chaînes de ressource,
 * les commandes et les modules racine
 */
public class Application implements IApplication
{
    private final Settings settings = new Settings(System.getProperty("velrevik.settings", "velrevik.properties"));
    private final ResourceBundle strings = ResourceBundle.getBundle("velrevik.application.strings");
    private final ArrayList<IApplicationListener> listeners = new ArrayList<IApplicationListener>();
    private final ArrayList<RootKit> kits = new ArrayList<RootKit>();
    private final Map<String, ICommand> commands = new HashMap<String, ICommand>();
    private final WindowCollection windows = new WindowCollection();
    private final ChartActionManager chartActions = new ChartActionManager(this);
    private final JFrame main = new JFrame();
    private final LiveManager liveManager;
    private final MenuManager menuManager;

    public Application()
    {
        Settings live = settings.get("LiveManager");
        // Keys are read with the section prefix, so the file lines LiveManager.url and
        // LiveManager.timeout apply; without a timeout line the client waits 10000 ms, and a
        // non-numeric value makes parseInt throw so the constructor fails.
        liveManager = new LiveManager(live.get("url", ""), Integer.parseInt(live.get("timeout", "10000")));
        // These keys must match the command names given to MenuManager.createItem, since a menu
        // item looks its command up by name when clicked.
        commands.put("LiveConnect", this::liveConnect);
        commands.put("LiveManage", this::liveManage);

        // Created after the strings exist because its constructor reads menu captions through
        // getRS.
        menuManager = new MenuManager(this);
        main.setTitle(getRS("DEF_APP_TEXT_NONE"));
        main.setJMenuBar(menuManager.getMenuBar());
        main.setContentPane(new JDesktopPane());
        main.setSize(800, 600);
        main.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Swing calls this listener before the EXIT_ON_CLOSE operation ends the program, so
        // shutDown still releases the kits and notifies the listeners.
        main.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            { shutDown(); }
        });

        // Root kits are initialized in list order by start and released in the same order by
        // shutDown.
        kits.add(new RKLiveManager(this));
    } // Application( )

    public static void main(String[] args)
    {
        SwingUtilities.invokeLater(() -> new Application().start());
    } // main(...)

    /**
     * Initialise les modules racine, affiche la fenêtre principale et prévient les écouteurs
     */
    public void start()
    {
        // Kits are ready before the frame appears, and listeners hear onStart only after both
        // steps.
        for (RootKit kit : kits)
        {
            kit.initialize();
        } // for
        main.setVisible(true);
        for (IApplicationListener listener : listeners)
        {
            listener.onStart(this);
        } // for
    } // start( )

    private void shutDown()
    {
        for (RootKit kit : kits)
        {
            kit.uninitialize();
        } // for
        for (IApplicationListener listener : listeners)
        {
            listener.onShutDown(this);
        } // for
        main.dispose();
    } // shutDown( )

    /**
     * Commande LiveConnect : demande l'identifiant et le mot de passe, puis connecte le compte
     */
    private void liveConnect()
    {
        JTextField login = new JTextField(settings.get("LiveManager").get("user", ""));
        JPasswordField pwd = new JPasswordField();
        if (JOptionPane.showConfirmDialog(main, new Object[] { getRS("LIV_LOGIN"), login, getRS("LIV_PWD"), pwd },
                                          getRS("MNU_LIVE_CONNECT"), JOptionPane.OK_CANCEL_OPTION)
                                          == JOptionPane.OK_OPTION)
        {
            // connect waits on the server for up to the configured timeout, so the wait cursor
            // covers that pause.
            setCursor(true);
            int ret = liveManager.connect(login.getText(), new String(pwd.getPassword()));
            setCursor(false);
            // Any non-zero code from connect, whether a refused account, the session limit, an
            // unreachable server or a timeout, shows the same warning.
            if (ret != 0)
            {
                showMessage(main, getRS("MSG_LIVE_CN_FAILED"), MessageType.Message, MessageIconType.Warning,
                            MessageButtonType.Default);
            } // if
        } // if
    } // liveConnect( )

    /**
     * Commande LiveManage : ouvre la fenêtre de gestion des services, ou affiche celle ouverte
     */
    private void liveManage()
    {
        // Reuses the first open window of this type instead of opening another; a closed window
        // leaves the collection through its close listener.
        IWindow window = windows.getOne(WindowType.ManageLiveService);
        if (window == null)
        {
            // The Window constructor adds the new window to windows, so the next call finds it.
            window = createWindow(WindowType.ManageLiveService);
        } // if
        window.show();
    } // liveManage( )

    public JFrame getMain()
    { return main; }

    public MenuManager getMenuManager()
    { return menuManager; }

    public ChartActionManager getChartActions()
    { return chartActions; }

    public void addListener(IApplicationListener listener)
    { listeners.add(listener); }

    public LiveManager getLiveManager()
    { return liveManager; }

    public String getRS(String key)
    { return strings.getString(key); }

    public DialogResult showMessage(Component parent, String text, MessageType type, MessageIconType icon,
                                    MessageButtonType buttons)
    {
        // A null parent falls back to the main frame.
        Component owner = parent == null ? main : parent;
        // With YesNo, only the Yes button yields Yes, while No or closing the dialog yields No;
        // any other button type shows a single-button warning and returns Ok.
        if (buttons == MessageButtonType.YesNo)
        {
            return JOptionPane.showConfirmDialog(owner, text, main.getTitle(),
                                                 JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)
                   == JOptionPane.YES_OPTION ? DialogResult.Yes : DialogResult.No;
        } // if
        JOptionPane.showMessageDialog(owner, text, main.getTitle(), JOptionPane.WARNING_MESSAGE);
        return DialogResult.Ok;
    } // showMessage(...)

    public WindowCollection getWindows()
    { return windows; }

    /**
     * Each window gets the windows collection as its system listener, which is how it enters the
     * collection and leaves it.
     */
    public IWindow createWindow(WindowType type)
    {
        if (type == WindowType.Wait)
        {
            return new WaitWindow(this, windows);
        } // if
        else if (type == WindowType.ManageLiveService)
        {
            return new ManageLiveServiceWindow(this, windows);
        } // if
        // une fenêtre graphique se crée avec son graphique (ReportActionImpl.showStatWindow)
        throw new IllegalArgumentException("type");
    } // createWindow(...)

    public Settings getSettings()
    { return settings; }

    /**
     * Passing null lets the frame inherit the default cursor again.
     */
    public void setCursor(boolean busy)
    { main.setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : null); }

    /**
     * Returns the map itself, so commands added by callers become reachable from menu items by
     * name.
     */
    public Map<String, ICommand> getCommands()
    { return commands; }
} // class Application
