package velrevik.application.live;

import java.util.EventObject;

/**
 * Événement du gestionnaire de services en ligne ou de son installeur
 */
@SuppressWarnings("serial")
public class LiveEvent extends EventObject
{
    private final int eventId;

    public LiveEvent(Object source, int eventId)
    {
        super(source);
        this.eventId = eventId;
    } // LiveEvent(...)

    public int getEventId()
    { return eventId; }
} // class LiveEvent
