package velrevik.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static velrevik.application.TestApplication.find;
import static velrevik.application.TestApplication.findShowing;
import static velrevik.application.TestApplication.waitFor;

import java.awt.Component;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.ws.Endpoint;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import velrevik.application.live.LiveManager;
import velrevik.application.live.ServiceDescription;
import velrevik.stubs.LiveVelreVikServer;

/**
 * The live services jobs, against the stand-in server on a free local port
 */
public class LiveTest
{
    /**
     * One server is shared by all tests, so a session left open in one test stays open on it for
     * the tests that follow.
     */
    private static Endpoint server;
    private static String url;
    private TestApplication app;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Port 0 asks the system for a free port; the socket is then closed so that the server can
        // bind that port, and getLocalPort still returns the bound port after close.
        try (ServerSocket socket = new ServerSocket(0))
        {
            url = "http://127.0.0.1:" + socket.getLocalPort() + "/LiveVelreVik.asmx";
            socket.close();
            server = LiveVelreVikServer.start(socket.getLocalPort());
        }
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    @After
    public void closeProgram() throws Exception
    {
        app.close();
    }

    /**
     * Builds the properties text that TestApplication.start writes to the settings file, one key
     * per line.
     */
    private static String settings(String url, String autoconnect, String user, String pwd)
    {
        return "LiveManager.url=" + url + "\nLiveManager.autoconnect=" + autoconnect + "\nLiveManager.user=" + user
               + "\nLiveManager.pwd=" + pwd + "\nLiveManager.timeout=5000\n";
    }

    /**
     * Starts the program without auto-connect, then logs in on the event thread using the login as
     * the password; the test expects result 0 from that connect.
     */
    private void connect(String user) throws Exception
    {
        app = TestApplication.start(settings(url, "0", user, ""));
        SwingUtilities.invokeAndWait(() -> assertEquals(0, app.getLiveManager().connect(user, user)));
    }

    /**
     * Being disconnected means the plain DEF_APP_TEXT_NONE title plus a Live services menu that is
     * both disabled and empty.
     */
    private boolean disconnected()
    {
        return app.getMain().getTitle().equals(app.getRS("DEF_APP_TEXT_NONE"))
               && !app.getMenuManager().getLiveServices().isEnabled()
               && app.getMenuManager().getLiveServices().getItemCount() == 0;
    }

    @Test
    public void startShowsLiveMenu() throws Exception
    {
        app = TestApplication.start(settings(url, "0", "demo", "demo"));
        assertTrue(disconnected());
        assertEquals(3, app.getMain().getJMenuBar().getMenu(0).getItemCount());
    }

    @Test
    public void autoConnectShowsAccountAndServices() throws Exception
    {
        app = TestApplication.start(settings(url, "1", "demo", "demo"));
        // The title is polled, since the auto-connect can finish after start returns; the address
        // shown is the one Connect returned for demo.
        waitFor(() -> app.getMain().getTitle().equals(utils.format(app.getRS("DEF_APP_TEXT_CONNECTED"), "demo@example.com")));
        assertTrue(app.getMenuManager().getLiveServices().isEnabled());
        assertEquals(3, app.getMenuManager().getLiveServices().getItemCount());
    }

    @Test
    public void connectFailuresAtStartWarnAndStayDisconnected() throws Exception
    {
        // wrong password: Yes runs LiveConnect
        app = TestApplication.start(settings(url, "1", "demo", "wrong"));
        app.answer = DialogResult.Yes;
        List<String> ran = new ArrayList<String>();
        // Replacing LiveConnect in the command map with a recorder shows that the command ran,
        // without opening the login dialog.
        app.getCommands().put("LiveConnect", () -> ran.add("LiveConnect"));
        // Waiting on ran rather than on messages ensures the warning has been answered before the
        // asserts run.
        waitFor(() -> !ran.isEmpty());
        assertEquals(List.of(app.getRS("MSG_LIVE_ACCOUNT_ERROR")), app.messages);
        assertTrue(disconnected());
        app.close();

        // no server
        try (ServerSocket socket = new ServerSocket(0))
        {
            // No SOAP service answers at this address, so the connect fails with the server error,
            // not the account error.
            app = TestApplication.start(settings("http://127.0.0.1:" + socket.getLocalPort() + "/x", "1", "demo", "demo"));
        }
        waitFor(() -> app.messages.equals(List.of(app.getRS("MSG_LIVE_SERVER_ERROR"))));
        assertTrue(disconnected());
        app.close();

        // the account already has a session
        LiveManager other = new LiveManager(url, 5000);
        assertEquals(0, other.connect("demo", "demo"));
        app = TestApplication.start(settings(url, "1", "demo", "demo"));
        waitFor(() -> app.messages.equals(List.of(app.getRS("MSG_LIVE_MAX_LIMIT"))));
        assertTrue(disconnected());
        // Disconnecting frees demo for later tests, since the server is shared.
        other.disconnect();
    }

    private void typeInLiveConnect(String pwd) throws Exception
    {
        // invokeLater is used because the login dialog is modal; the test finds the showing
        // JOptionPane from its own thread, checks that the login field holds demo from the
        // settings, then types the password.
        SwingUtilities.invokeLater(() -> app.getCommands().get("LiveConnect").execute());
        JOptionPane pane = (JOptionPane)findShowing(c -> c instanceof JOptionPane);
        assertEquals("demo", ((JTextField)find(pane, c -> c instanceof JTextField)).getText());
        ((JPasswordField)find(pane, c -> c instanceof JPasswordField)).setText(pwd);
        // Setting the pane's value to OK_OPTION closes the dialog just as its OK button would.
        SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
    }

    @Test
    public void liveConnectAsksLoginAndPassword() throws Exception
    {
        app = TestApplication.start(settings(url, "0", "demo", ""));
        typeInLiveConnect("wrong");
        waitFor(() -> app.messages.equals(List.of(app.getRS("MSG_LIVE_CN_FAILED"))));
        typeInLiveConnect("demo");
        waitFor(() -> app.getMain().getTitle().equals(utils.format(app.getRS("DEF_APP_TEXT_CONNECTED"), "demo@example.com")));
        // Only the failed attempt left a message, MSG_LIVE_CN_FAILED; the successful login added
        // none.
        assertEquals(1, app.messages.size());
    }

    @Test
    public void manageWindowInstallsAndUninstalls() throws Exception
    {
        connect("guest");
        // told after the program: the wait window is open while the installer works, closed at its end
        List<Boolean> waitWindowShown = new ArrayList<Boolean>();
        app.getLiveManager().getInstaller().addListener(e -> waitWindowShown.add(app.getWindows().getOne(WindowType.Wait) != null));
        // The check right after each doClick requires the installer to finish inside the click on
        // the event thread.
        SwingUtilities.invokeAndWait(() ->
        {
            app.getCommands().get("LiveManage").execute();
            ManageLiveServiceWindow window = (ManageLiveServiceWindow)app.getWindows().getOne(WindowType.ManageLiveService);
            JTable table = (JTable)find(window.getFrame(), c -> c instanceof JTable);
            for (String button : new String[] { "LIV_INSTALL", "LIV_UNINSTALL" })
            {
                // Row 1 is selected again before each button; its column 1 must be true after
                // install and false after uninstall.
                table.setRowSelectionInterval(1, 1);
                ((JButton)find(window.getFrame(), c -> c instanceof JButton && ((JButton)c).getText().equals(app.getRS(button)))).doClick();
                assertEquals(button.equals("LIV_INSTALL"), table.getValueAt(1, 1));
            }
        });
        // Two installer runs, install then uninstall, each report the Wait window open during the
        // work and gone at its end, giving true, false, true, false.
        assertEquals(List.of(true, false, true, false), waitWindowShown);
        assertNull(app.getWindows().getOne(WindowType.Wait));
    }

    @Test
    public void serviceMenuItemInstallsAndUninstalls() throws Exception
    {
        connect("guest");
        SwingUtilities.invokeAndWait(() ->
        {
            // Item 2 of the Live services menu must track service 2 of getAllServices, and each
            // click toggles both its check mark and the subscription.
            LiveServiceMenuItem item = (LiveServiceMenuItem)app.getMenuManager().getLiveServices().getItem(2);
            item.doClick();
            assertTrue(item.isSelected() && app.getLiveManager().getAllServices().get(2).isSubscribed());
            item.doClick();
            assertFalse(item.isSelected() || app.getLiveManager().getAllServices().get(2).isSubscribed());
        });
    }

    @Test
    public void installerFaultShowsServerReason() throws Exception
    {
        connect("guest");
        // The test expects id 99 to be unknown to the server, so the install gets a SOAP fault
        // whose text reaches getLastError and the MSG_ERR_INSTALLER message.
        ServiceDescription unknown = new ServiceDescription();
        unknown.setId(99);
        SwingUtilities.invokeAndWait(() -> app.getLiveManager().getInstaller().install(unknown));
        Exception error = app.getLiveManager().getInstaller().getLastError();
        assertTrue(error.getMessage().contains("Unknown service 99"));
        assertEquals(List.of(utils.format(app.getRS("MSG_ERR_INSTALLER"), error.getMessage())), app.messages);
        // The Wait window must be closed after a failure too.
        assertNull(app.getWindows().getOne(WindowType.Wait));
    }

    @Test
    public void closingDisconnects() throws Exception
    {
        connect("demo");
        app.close();
        LiveManager again = new LiveManager(url, 5000);
        // Closing the program must end its session; otherwise the server would refuse demo as
        // already connected and connect would not return 0.
        assertEquals(0, again.connect("demo", "demo"));
        // Disconnecting leaves demo free for other tests sharing the server.
        again.disconnect();
    }
}
