package velrevik.application;

/**
 * Écouteur des changements d'une collection d'actions
 */
public interface ICollectionListener
{
    void onChange(ReportActionCollection source);
} // interface ICollectionListener
