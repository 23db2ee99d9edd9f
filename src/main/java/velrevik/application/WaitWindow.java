/*
 * An internal frame holding a padded label for a wait message; setText repacks the frame so that
 * it resizes to fit the new text.
 */
package velrevik.application;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Petite fenêtre affichant un message d'attente
 */
public class WaitWindow extends Window implements IWaitWindow
{
    private final JLabel label = new JLabel();

    public WaitWindow(IApplication application, IWindowListener systemListener)
    {
        super(application, systemListener);
        label.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        getFrame().add(label);
    } // WaitWindow(...)

    public void setText(String text)
    {
        label.setText(text);
        getFrame().pack();
    } // setText(...)

    /**
     * Left empty, so the frame keeps JInternalFrame's defaults and is neither closable nor
     * resizable.
     */
    @Override
    protected void onCreateFrame()
    {
    } // onCreateFrame( )

    public WindowType getType()
    { return WindowType.Wait; }
} // class WaitWindow
