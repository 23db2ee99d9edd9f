package velrevik.application;

import javax.swing.JCheckBoxMenuItem;

import velrevik.application.live.LiveEvent;
import velrevik.application.live.LiveListener;
import velrevik.application.live.LiveManager;
import velrevik.application.live.ServiceDescription;

/**
 * Élément du menu des services en ligne : coché si le compte y est abonné ; le choisir installe
 * ou désinstalle le service
 */
@SuppressWarnings("serial")
public class LiveServiceMenuItem extends JCheckBoxMenuItem implements LiveListener
{
    private final LiveManager manager;
    private final ServiceDescription service;

    public LiveServiceMenuItem(final LiveManager manager, final ServiceDescription service)
    {
        super(service.getName(), service.isSubscribed());
        this.manager = manager;
        this.service = service;
        manager.getInstaller().addListener(this);
        addActionListener(e ->
        {
            // le clic a déjà changé la coche : elle dit ce que veut l'utilisateur
            if (isSelected())
            {
                manager.getInstaller().install(service);
            } // if
            else
            {
                manager.getInstaller().uninstall(service);
            } // else
        });
    } // LiveServiceMenuItem(...)

    /**
     * À la fin d'une installation ou d'une désinstallation, la coche reprend l'état du serveur
     */
    public void dispatchEvent(LiveEvent event)
    {
        if (event.getEventId() == 2 || event.getEventId() == 4)
        {
            for (ServiceDescription sd : manager.getAllServices())
            {
                if (sd.getId() == service.getId())
                {
                    setSelected(sd.isSubscribed());
                } // if
            } // for
        } // if
    } // dispatchEvent(...)
} // class LiveServiceMenuItem
