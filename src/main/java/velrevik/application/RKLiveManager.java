/*
 * Links the live-service manager and its installer to the user interface. initialize registers
 * this object with the application, the live manager and the installer; dispatchEvent then routes
 * each LiveEvent by its source to a per-source switch on the event id. Those handlers show or
 * close a shared wait window, set the main title, refresh an open service-management window and
 * fill or empty the live services menu according to the connection state. When the application
 * fires onStart, onStartUp may schedule one automatic connection from the saved settings, and
 * uninitialize disconnects if the connection is in state 2.
 */
package velrevik.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Timer;

import velrevik.application.live.LiveEvent;
import velrevik.application.live.LiveListener;
import velrevik.application.live.ServiceDescription;
import velrevik.framework.MisMatchEventArgs;

public class RKLiveManager extends RootKit implements LiveListener, IApplicationListener
{
    public RKLiveManager(IApplication application)
    { super(application); }

    @Override
    public void initialize()
    {
        // mise en place des écouteurs
        getApp().addListener(this);
        // The same object listens to both the manager and the installer, so dispatchEvent has to
        // tell their events apart by source.
        getApp().getLiveManager().addListener(this);
        getApp().getLiveManager().getInstaller().addListener(this);
    } // initialize( )

    @Override
    public void uninitialize()
    {
        Debug.write("RKLiveManager::onShutDown()");
        // State 2 is the state in which handleConnectionStateChanged enables the menus and shows
        // the user's email.
        if (getApp().getLiveManager().getConnectionState() == 2)
        {
            getApp().getLiveManager().disconnect();
        } // if
    } // uninitialize( )

    public void dispatchEvent(LiveEvent event)
    {
        // Sources are compared by reference; an event from any other source is ignored.
        if (event.getSource() == getApp().getLiveManager())
        {
            dispatchLiveManagerEvent(event);
        } // if
        else if (event.getSource() == getApp().getLiveManager().getInstaller())
        {
            dispatchInstallerEvent(event);
        } // if
    } // dispatchEvent(...)

    private void dispatchInstallerEvent(LiveEvent event)
    {
        Debug.write("RKLiveManager::dispatchInstallerEvent()");

        // Ids 1 and 3 open the wait window, ids 2 and 4 close it and refresh any open
        // service-management window, and id 0 shows the installer's last error message; other ids
        // do nothing.
        if (event.getEventId() == 1)
        {
            showWaitWindow(getApp().getRS("MSG_LIVE_INSTALLING"));
        } // if
        else if (event.getEventId() == 3)
        {
            showWaitWindow(getApp().getRS("MSG_LIVE_UNINSTALLING"));
        } // if
        else if (event.getEventId() == 2)
        {
            closeWaitWindow();
            refreshManageLiveServiceWindow();
        } // if
        else if (event.getEventId() == 4)
        {
            closeWaitWindow();
            refreshManageLiveServiceWindow();
        } // if
        else if (event.getEventId() == 0)
        {
            getApp().showMessage(null, utils.format(
                                       getApp().getRS("MSG_ERR_INSTALLER"),
                                       getApp().getLiveManager().getInstaller().getLastError().getMessage() ),
                                       MessageType.Message, MessageIconType.Warning, MessageButtonType.Default);
        } // if
    } // dispatchInstallerEvent(...)

    private void dispatchLiveManagerEvent(LiveEvent event)
    {
        // Id 0 does not carry a state: the current state is read back from the manager. Ids 3 and
        // 1 open the wait window with their text, and ids 4 and 2 close it.
        if (event.getEventId() == 0)
        {
            handleConnectionStateChanged(getApp().getLiveManager().getConnectionState());
        } // if
        else if (event.getEventId() == 3)
        {
            showWaitWindow(getApp().getRS("LIV_MSG_START"));
        } // if
        else if (event.getEventId() == 4)
        {
            closeWaitWindow();
        } // if
        else if (event.getEventId() == 1)
        {
            showWaitWindow(getApp().getRS("LIV_MSG_UPDATE"));
        } // if
        else if (event.getEventId() == 2)
        {
            closeWaitWindow();
        } // if
    } // dispatchLiveManagerEvent(...)

    private void handleConnectionStateChanged(int connectionState)
    {
        // States 1 and 3 keep the wait window open with their own text. State 2 shows the user's
        // email in the title and builds the menus. Any other value resets the title, closes the
        // wait window and any service-management window, and empties the menu.
        if (connectionState == 1)
        {
            showWaitWindow(getApp().getRS("MSG_LIVE_CN_WAIT"));
            ((Application)getApp()).getMain().setTitle(getApp().getRS("DEF_APP_TEXT_NONE"));
        } // if
        else if (connectionState == 3)
        {
            showWaitWindow(getApp().getRS("LIV_MSG_STOP"));
            ((Application)getApp()).getMain().setTitle(getApp().getRS("DEF_APP_TEXT_NONE"));
        } // if
        else if (connectionState == 2) // connecté
        {
            ((Application)getApp()).getMain().setTitle(
                    utils.format(getApp().getRS("DEF_APP_TEXT_CONNECTED"),
                    getApp().getLiveManager().getUser().getEmail() ));
            closeWaitWindow();
            // setLiveMenus appends one item per service to the menu as it stands.
            setLiveMenus();
        } // if
        else // impossible à connecter
        {
            // reset de l'affichage
            ((Application)getApp()).getMain().setTitle(getApp().getRS("DEF_APP_TEXT_NONE"));
            closeWaitWindow();

            // Si une fenetre d'ajout de service est ouverte, on la ferme
            IWindow addUpdate = getApp().getWindows().getOne(WindowType.ManageLiveService);
            // getOne returns null when no window of that type is open, so the close is skipped.
            if (addUpdate != null)
            {
                addUpdate.close();
            } // if

            // supprimer les éléments de menu relatif aux services en ligne
            clearLiveMenu();
        } // if
    } // handleConnectionStateChanged(...)

    void refreshManageLiveServiceWindow()
    {
        // The refresh happens only if such a window is open; the cast relies on that window type
        // implementing IManageLiveService.
        IWindow ww = getApp().getWindows().getOne(WindowType.ManageLiveService);
        if (ww != null)
        {
            ((IManageLiveService)ww).refresh();
        } // if
    } // refreshManageLiveServiceWindow( )

    /**
     * Removes every sub-item, then disables the menu, so it stays disabled until setLiveMenus runs
     * again.
     */
    void clearLiveMenu()
    {
        // enlever les sous-items
        ((Application)getApp()).getMenuManager().getLiveServices().removeAll();

        // désactiver
        ((Application)getApp()).getMenuManager().getLiveServices().setEnabled(false);
    } // clearLiveMenu( )

    void setLiveMenus()
    {
        // activer le menu
        ((Application)getApp()).getMenuManager().getLiveServices().setEnabled(true);

        // afficher les autres fonctionnalités
        Vector<ServiceDescription> services = getApp().getLiveManager().getAllServices();
        // Each service gets a LiveServiceMenuItem bound to the live manager; an empty list leaves
        // the menu enabled but empty.
        for (int i = 0; i < services.size(); i++)
        {
            LiveServiceMenuItem item = new LiveServiceMenuItem(
                    getApp().getLiveManager(), services.get(i));
            ((Application)getApp()).getMenuManager().getLiveServices().add(item);
        } // for i
    } // setLiveMenus( )

    private void showWaitWindow(String text)
    {
        // An open wait window is reused, so a second call only changes its text instead of opening
        // another one.
        IWindow ww = getApp().getWindows().getOne(WindowType.Wait);
        if (ww == null)
        {
            ww = getApp().createWindow(WindowType.Wait);
        } // if

        ((IWaitWindow)ww).setText(text);
        ww.show();
    } // showWaitWindow(...)

    private void closeWaitWindow()
    {
        IWindow ww = getApp().getWindows().getOne(WindowType.Wait);
        // Closing is a no-op when no wait window is open, so close calls without a matching show
        // are harmless.
        if (ww != null)
        {
            ww.close();
        } // if
    } // closeWaitWindow( )

    public void onStartUp(final IApplication source)
    {
        // init titre fenêtre
        ((Application)getApp()).getMain().setTitle(getApp().getRS("DEF_APP_TEXT_NONE"));

        // connexion automatique ? (différée de 2,3 sec)
        if (getApp().getSettings().get("LiveManager").get("autoconnect", "0").equals("1"))
        {
            // Both values default to an empty string, and auto-connection happens only when
            // "autoconnect" is exactly "1" and neither value is empty.
            final String login = getApp().getSettings().get("LiveManager").get("user", "");
            final String pwd = getApp().getSettings().get("LiveManager").get("pwd", "");

            if (!login.equals("") && !pwd.equals(""))
            {
                // javax.swing.Timer runs the listener on the event dispatch thread after 2300 ms;
                // stopping the timer first makes it fire only once.
                Timer timer = new Timer(2300, new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        ((Timer)e.getSource()).stop();

                        getApp().setCursor(true);
                        // Only the login reaches the debug log; the password is masked.
                        Debug.write("RKLiveManager::onStartUp(), login = " + login + ", password = ******");
                        int ret = getApp().getLiveManager().connect(login, pwd);
                        // Codes 13, 10 and 14 each show their own warning. Code 12 asks a yes/no
                        // question and runs the "LiveConnect" command on Yes. Any other code shows
                        // nothing.
                        if (ret == 13)
                        {
                            getApp().showMessage(null, getApp().getRS("MSG_LIVE_TIMEOUT"), MessageType.Message,
                                    MessageIconType.Warning, MessageButtonType.Default);
                        } // if
                        else if (ret == 10)
                        {
                            getApp().showMessage(null, getApp().getRS("MSG_LIVE_SERVER_ERROR"), MessageType.Message,
                                    MessageIconType.Warning, MessageButtonType.Default);
                        } // if
                        else if (ret == 14)
                        {
                            getApp().showMessage(null, getApp().getRS("MSG_LIVE_MAX_LIMIT"), MessageType.Message,
                                    MessageIconType.Warning, MessageButtonType.Default);
                        } // if
                        else if (ret == 12)
                        {
                            if (getApp().showMessage(null, getApp().getRS("MSG_LIVE_ACCOUNT_ERROR"), MessageType.Confirm,
                                                     MessageIconType.Warning, MessageButtonType.YesNo)
                                                     == DialogResult.Yes)
                            {
                                getApp().getCommands().get("LiveConnect").execute();
                            } // if
                        } // if
                        // The busy cursor set at the start is restored whichever branch ran,
                        // including after the LiveConnect command returns.
                        getApp().setCursor(false);
                    } // actionPerformed(...)
                }); // new Timer( )

                timer.setInitialDelay(2300);
                timer.start();

            } // if
        } // if
    } // onStartUp( )

    private void test()
    {
    } // test( )

    // ---------------------------------------
    // Application
    // ---------------------------------------

    public void onCellarOpening(IApplication source)
    {
    } // onCellarOpening( )

    /**
     * This callback and the other application callbacks do nothing, except onStart.
     */
    public void onCellarOpened(IApplication source)
    {
    } // onCellarOpened( )

    public void onCellarClosing(IApplication source)
    {
    } // onCellarClosing( )

    public void onCellarClosed(IApplication source)
    {
    } // onCellarClosed( )

    public void onShutDown(IApplication source)
    {
    } // onShutDown( )

    public void onStarting(IApplication source)
    {
    } // onStarting( )

    public void onStart(IApplication source)
    {
        // Application start is the only place that triggers title setup and the delayed
        // auto-connection.
        onStartUp(source);
    } // onStart( )

    public void onOpening(IApplication source)
    {
    } // onOpening( )

    public void onOpen(IApplication source)
    {
    } // onOpen( )

    public void onClosing(IApplication source)
    {
    } // onClosing( )

    public void onClose(IApplication source)
    {
    } // onClose( )

    public void onReadOnly(IApplication source)
    {
    } // onReadOnly( )

    public void onMisMatchVersion(IApplication source, MisMatchEventArgs args)
    {
    } // onMisMatchVersion( )

    // ---------------------------------------
    // Applicatio Windows Manager
    // ---------------------------------------

    public void onCreateWindow(IApplication source, IWindow window)
    {
    } // onCreateWindow( )

    /**
     * The window-manager callbacks ignore every window event; this object reacts to windows only
     * through getOne lookups.
     */
    public void onCloseWindow(IApplication source, IWindow window)
    {
    } // onCloseWindow( )

    public void onActivateWindow(IApplication source, IWindow window)
    {
    } // onActivateWindow( )

    public void onCreateCommandBar(IApplication source, IWindow window)
    {
    } // onCreateCommandBar( )
} // class RKLiveManager
