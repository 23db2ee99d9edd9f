/*
 * Shows the live services in a read-only two-column table, with the service name and a subscribed
 * check box, filled from LiveManager.getAllServices. The Install and Uninstall buttons pass the
 * selected row's service to the installer. Table rows and the services vector are rebuilt together
 * in refresh, so a row index always points at the matching service.
 */
package velrevik.application;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import velrevik.application.live.ServiceDescription;

/**
 * Liste des services en ligne, avec l'abonnement du compte, et leur installation
 */
@SuppressWarnings("serial")
public class ManageLiveServiceWindow extends Window implements IManageLiveService
{
    private final DefaultTableModel model;
    private final JTable table;
    /**
     * Kept from the last refresh so that a selected row index maps to the service shown on that
     * row.
     */
    private Vector<ServiceDescription> services;

    public ManageLiveServiceWindow(IApplication application, IWindowListener systemListener)
    {
        // The Window constructor runs onCreateFrame and registers the window before this body
        // runs, so model and table are still null at that point.
        super(application, systemListener);
        model = new DefaultTableModel(new Object[] { getApp().getRS("LIV_COL_SERVICE"),
                                                     getApp().getRS("LIV_COL_SUBSCRIBED") }, 0)
        {
            // A Boolean column class makes JTable draw the subscribed value as a check box.
            @Override
            public Class<?> getColumnClass(int column)
            { return column == 1 ? Boolean.class : String.class; }

            // No cell is editable; subscriptions change only through the buttons.
            @Override
            public boolean isCellEditable(int row, int column)
            { return false; }
        };
        table = new JTable(model);
        JPanel buttons = new JPanel();
        buttons.add(createButton("LIV_INSTALL", true));
        buttons.add(createButton("LIV_UNINSTALL", false));
        getFrame().add(new JScrollPane(table));
        getFrame().add(buttons, BorderLayout.SOUTH);
        setCaption(getApp().getRS("LIV_MANAGE_TITLE"));
        // The rows are filled before pack so that the frame size accounts for them.
        refresh();
        getFrame().pack();
    } // ManageLiveServiceWindow(...)

    private JButton createButton(String text, final boolean install)
    {
        JButton button = new JButton(getApp().getRS(text));
        button.addActionListener(e ->
        {
            // getSelectedRow returns -1 when nothing is selected, and then neither button does
            // anything; with no sorter, the view row equals the model row.
            int row = table.getSelectedRow();
            if (row > -1 && install)
            {
                getApp().getLiveManager().getInstaller().install(services.get(row));
            } // if
            else if (row > -1)
            {
                getApp().getLiveManager().getInstaller().uninstall(services.get(row));
            } // if
        });
        return button;
    } // createButton(...)

    public void refresh()
    {
        services = getApp().getLiveManager().getAllServices();
        // Clears the old rows first so that a repeated refresh does not duplicate them.
        model.setRowCount(0);
        for (ServiceDescription sd : services)
        {
            model.addRow(new Object[] { sd.getName(), sd.isSubscribed() });
        } // for
    } // refresh( )

    @Override
    protected void onCreateFrame()
    {
        getFrame().setClosable(true);
        getFrame().setResizable(true);
    } // onCreateFrame( )

    public WindowType getType()
    { return WindowType.ManageLiveService; }
} // class ManageLiveServiceWindow
