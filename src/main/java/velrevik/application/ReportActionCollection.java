package velrevik.application;

import java.util.ArrayList;

import velrevik.application.stats.IReportAction;

/**
 * Gère la collection des actions mettant en oeuvre le moteur de recherche
 * @see IReportAction
 */
public abstract class ReportActionCollection
{
    /**
     * Index 0 holds the system engine. Both remove methods refuse to delete it.
     */
    private ArrayList<IReportAction> m_list = new ArrayList<IReportAction>();

    /**
     * Insère une action
     * @param chartAction action sur graphiques
     */
    public void add(IReportAction chartAction)
    {
        // Null and already-present actions are ignored, and listeners are notified only when an
        // item is actually added.
        if ((chartAction != null) && !m_list.contains(chartAction))
        {
            m_list.add(chartAction);
            notifyListChange();
        } // if
    } // add(...)

    /**
     * Recherche une action
     * @param index index de recherche
     * @return un objet {@link IReportAction}
     */
    public final IReportAction get(int index)
    {
        // An out-of-range index returns null instead of throwing.
        if ((index > -1) && (index < m_list.size()))
        {
            return m_list.get(index);
        } // if

        return null;
    } // get(...)

    /**
     * Donne le nombre d'actions relatives aux graphiques
     * @return le nombre d'actions
     */
    public final int size()
    { return m_list.size(); }

    /**
     * Supprime une action relative aux graphiques
     * @param chartAction objet d'action
     */
    public void remove(IReportAction chartAction)
    {
        int pos = m_list.indexOf(chartAction);

        // A missing or null action gives -1 and is silently ignored. Only index 0 throws.
        if (pos > 0)
        {
            m_list.remove(pos);
            notifyListChange();
        } // if
        else if (pos == 0)
        {
            // on ne peut pas supprimer le moteur systeme
            throw new IllegalArgumentException("Impossible de supprimer le moteur systeme.");
        } // if
    } // remove(...)

    /**
     * Supprime une action à un index donné
     * @param pos index de l'action
     */
    public void remove(int pos)
    {
        // Negative or too-large positions are silently ignored. Only position 0 throws.
        if ((pos > 0) && (pos < m_list.size()))
        {
            m_list.remove(pos);
            notifyListChange();
        } // if
        else if (pos == 0)
        {
            // on ne peut pas supprimer le moteur systeme
            throw new IllegalArgumentException("Impossible de supprimer le moteur systeme.");
        } // if
    } // remove(...)

    /**
     * When false, changes still apply but no listener is told.
     */
    protected boolean enableEvents = true;

    protected final void notifyListChange()
    {
        if (enableEvents)
        {
            for (int i = 0; i < m_eventsList.size(); i++)
            {
                ICollectionListener listener = m_eventsList.get(i);
                if (listener != null)
                {
                    listener.onChange(this);
                } // if
            } // for i
        } // if
    } // notifyListChange( )

    /**
     * Teste l'existence d'une action
     * @param chartAction objet d'action
     * @return {true} si l'action existe
     */
    public final boolean contains(IReportAction chartAction)
    {
        if (chartAction == null)
        {
            return false;
        } // if

        return m_list.contains(chartAction);
    } // contains(...)

    private ArrayList<ICollectionListener> m_eventsList = new ArrayList<ICollectionListener>();

    /**
     * Ajoute un écouteur "collection d'action"
     * @param listener écouteur
     */
    public final void addListener(ICollectionListener listener)
    {
        if (listener != null)
        {
            // Duplicates are kept, so a listener added twice is notified twice. Each
            // removeListener call drops one occurrence.
            m_eventsList.add(listener);
        } // if
    } // addListener(...)

    /**
     * Retire un écouteur "collection d'action"
     * @param listener écouteur
     */
    public final void removeListener(ICollectionListener listener)
    {
        if (listener != null)
        {
            m_eventsList.remove(listener);
        } // if
    } // removeListener(...)
} // class ReportActionCollection
