package velrevik.application;

/**
 * Module racine de l'application, initialisé au démarrage et libéré à la fermeture
 */
public abstract class RootKit
{
    private final IApplication application;

    public RootKit(IApplication application)
    { this.application = application; }

    public IApplication getApp()
    { return application; }

    public abstract void initialize();

    public abstract void uninitialize();
} // class RootKit
