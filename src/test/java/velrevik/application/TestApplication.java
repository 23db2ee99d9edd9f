/*
 * Runs the real program under test with a settings file each test writes. start writes the given
 * text to a temporary properties file, points the velrevik.settings system property at it, and
 * builds and starts the program inside invokeAndWait. showMessage is overridden to record each
 * text in messages and return answer, so no modal dialog blocks a test. waitFor, findShowing and
 * find poll and search the Swing windows from the test thread.
 */
package velrevik.application;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The program as its main starts it, from the settings a test gives, with its messages recorded
 * and answered instead of shown in a modal dialog.
 */
public class TestApplication extends Application
{
    /**
     * A CopyOnWriteArrayList, because the program adds to it on the event thread while test
     * threads read it in waitFor.
     */
    final List<String> messages = new CopyOnWriteArrayList<String>();
    /**
     * A message gets No unless a test sets answer before the message arrives.
     */
    DialogResult answer = DialogResult.No;

    @Override
    public DialogResult showMessage(Component parent, String text, MessageType type, MessageIconType icon,
                                    MessageButtonType buttons)
    {
        messages.add(text);
        return answer;
    }

    static TestApplication start(String settings) throws Exception
    {
        File file = File.createTempFile("velrevik", ".properties");
        file.deleteOnExit();
        Files.writeString(file.toPath(), settings);
        // The property is JVM-wide, so it names only the file of the latest start.
        System.setProperty("velrevik.settings", file.getPath());
        // The one-element array lets the lambda hand back the program it built; invokeAndWait
        // returns only after the lambda has run.
        TestApplication[] app = new TestApplication[1];
        SwingUtilities.invokeAndWait(() ->
        {
            app[0] = new TestApplication();
            app[0].start();
        });
        return app[0];
    }

    /**
     * Closes the main window as its close box does, but without leaving the JVM
     */
    void close() throws Exception
    {
        SwingUtilities.invokeAndWait(() ->
        {
            // The close operation is switched just before the event is sent, so the program's own
            // window-closing handling still runs.
            getMain().setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            getMain().dispatchEvent(new WindowEvent(getMain(), WindowEvent.WINDOW_CLOSING));
        });
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // Polls at most 100 times, 100 ms apart, which is about ten seconds, then checks once
        // more, so a condition that never holds fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Waits for a showing window, such as a dialog the program opened, to hold a matching component
     */
    static Component findShowing(Predicate<Component> test) throws InterruptedException
    {
        Component[] found = new Component[1];
        waitFor(() ->
        {
            for (java.awt.Window window : java.awt.Window.getWindows())
            {
                // Hidden windows reset found[0] to null, so a match from an earlier poll cannot
                // leak out.
                found[0] = window.isShowing() ? find(window, test) : null;
                if (found[0] != null)
                {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static Component find(Component root, Predicate<Component> test)
    {
        // The search is depth-first with the parent tested before its children; the first match
        // wins, and null means none was found.
        if (test.test(root))
        {
            return root;
        }
        // A component that is not a Container has no children, so the loop gets an empty array.
        for (Component child : root instanceof Container ? ((Container)root).getComponents() : new Component[0])
        {
            Component found = find(child, test);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }
}
