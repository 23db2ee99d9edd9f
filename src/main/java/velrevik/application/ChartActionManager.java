package velrevik.application;

/**
 * Gère les actions relatives aux graphiques
 * @see ReportActionCollection
 */
public final class ChartActionManager extends ReportActionCollection
{
    /**
     * Crée une nouvelle instance d'un gestionnaire d'action
     * @param app application de référence
     */
    protected ChartActionManager(IApplication app)
    {
        super();
        // A null application is rejected here, so getApplication never returns null.
        if (app == null)
        {
            throw new IllegalArgumentException("app");
        } // if
        application = app;
    } // ChartActionManager( )

    /**
     * Récupère la référence sur l'application
     * @return un objet {@link IApplication}
     */
    public final IApplication getApplication()
    { return application; }

    /**
     * Set once in the constructor and never reassigned.
     */
    private final IApplication application;
} // class ChartActionManager
