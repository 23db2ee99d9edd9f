package velrevik.application.live;

import java.util.Vector;

/**
 * Source d'événements {@link LiveEvent} : elle en est la source et prévient ses écouteurs
 */
public class LiveEventSource
{
    private final Vector<LiveListener> listeners = new Vector<LiveListener>();

    public void addListener(LiveListener listener)
    { listeners.add(listener); }

    protected void fireEvent(int eventId)
    {
        LiveEvent event = new LiveEvent(this, eventId);
        for (LiveListener listener : listeners)
        {
            listener.dispatchEvent(event);
        } // for
    } // fireEvent(...)
} // class LiveEventSource
