package velrevik.application.live;

/**
 * Écouteur des événements des services en ligne
 */
public interface LiveListener
{
    void dispatchEvent(LiveEvent event);
} // interface LiveListener
