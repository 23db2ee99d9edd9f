package velrevik.application.live;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.ws.WebServiceException;

import velrevik.application.Debug;

/**
 * Client du service web en ligne : la connexion d'un compte et ses services.
 * États de connexion : 0 déconnecté, 1 connexion, 2 connecté, 3 déconnexion ; chaque changement
 * déclenche l'événement 0. Les événements 3 et 4 encadrent le premier chargement des services, 1
 * et 2 une mise à jour.
 */
public class LiveManager extends LiveEventSource
{
    private static final String NAMESPACE = "http://open-cellar.com/webservices/";

    private final String url;
    private final Installer installer = new Installer();
    private int connectionState = 0;
    private LiveVelreVikSoap port;
    private ConnectResponse user;
    private Vector<ServiceDescription> services = new Vector<ServiceDescription>();

    /**
     * @param url adresse du service web
     * @param timeout délai d'attente du serveur, en millisecondes
     */
    public LiveManager(String url, int timeout)
    {
        this.url = url;
        // le WSDL est lu par java.net, qui ne prend que ces délais par défaut
        System.setProperty("sun.net.client.defaultConnectTimeout", String.valueOf(timeout));
        System.setProperty("sun.net.client.defaultReadTimeout", String.valueOf(timeout));
    } // LiveManager(...)

    public Installer getInstaller()
    { return installer; }

    public int getConnectionState()
    { return connectionState; }

    /**
     * @return la réponse de connexion du compte (son e-mail), null si déconnecté
     */
    public ConnectResponse getUser()
    { return user; }

    /**
     * @return tous les services, chacun marqué abonné ou non pour le compte connecté
     */
    public Vector<ServiceDescription> getAllServices()
    { return services; }

    private void setConnectionState(int state)
    {
        connectionState = state;
        fireEvent(0);
    } // setConnectionState(...)

    /**
     * Connecte un compte
     * @return 0, ou 12 compte refusé, 14 limite de sessions atteinte, 10 serveur injoignable,
     * 13 délai dépassé
     */
    public int connect(String login, String pwd)
    {
        setConnectionState(1);
        try
        {
            port = new LiveVelreVik(new URL(url + "?wsdl"), new QName(NAMESPACE, "LiveVelreVik")).getLiveVelreVikSoap();
            Connect request = new Connect();
            request.setLogin(login);
            request.setPassword(pwd);
            ConnectResponse response = port.connect(request);
            if (response.getResult() != 0)
            {
                setConnectionState(0);
                return response.getResult();
            } // if

            user = response;
            fireEvent(3);
            loadServices();
            fireEvent(4);
            setConnectionState(2);
            return 0;
        } // try
        catch (MalformedURLException | WebServiceException e)
        {
            Debug.write("LiveManager::connect(), " + e);
            setConnectionState(0);
            for (Throwable cause = e; cause != null; cause = cause.getCause())
            {
                if (cause instanceof SocketTimeoutException)
                {
                    return 13;
                } // if
            } // for
            return 10;
        } // catch
    } // connect(...)

    public void disconnect()
    {
        setConnectionState(3);
        try
        {
            Disconnect request = new Disconnect();
            request.setSessionId(user.getSessionId());
            port.disconnect(request);
        } // try
        catch (WebServiceException e)
        {
            Debug.write("LiveManager::disconnect(), " + e);
        } // catch
        user = null;
        services = new Vector<ServiceDescription>();
        setConnectionState(0);
    } // disconnect( )

    /**
     * Recharge les services
     */
    public void update()
    {
        fireEvent(1);
        loadServices();
        fireEvent(2);
    } // update( )

    private void loadServices()
    {
        GetServices request = new GetServices();
        request.setSessionId(user.getSessionId());
        services = new Vector<ServiceDescription>(
                port.getServices(request).getGetServicesResult().getServiceDescription());
    } // loadServices( )

    /**
     * Abonne ou désabonne le compte connecté à un service. Les événements 1 et 2 encadrent une
     * installation, 3 et 4 une désinstallation ; 0 signale un échec (voir getLastError).
     */
    public class Installer extends LiveEventSource
    {
        private Exception lastError;

        public Exception getLastError()
        { return lastError; }

        public void install(ServiceDescription sd)
        { change(sd, true); }

        public void uninstall(ServiceDescription sd)
        { change(sd, false); }

        private void change(ServiceDescription sd, boolean subscribe)
        {
            fireEvent(subscribe ? 1 : 3);
            try
            {
                if (subscribe)
                {
                    Subscribe request = new Subscribe();
                    request.setSessionId(user.getSessionId());
                    request.setServiceId(sd.getId());
                    port.subscribe(request);
                } // if
                else
                {
                    Unsubscribe request = new Unsubscribe();
                    request.setSessionId(user.getSessionId());
                    request.setServiceId(sd.getId());
                    port.unsubscribe(request);
                } // else
                update();
            } // try
            catch (WebServiceException e)
            {
                lastError = e;
                fireEvent(0);
            } // catch
            fireEvent(subscribe ? 2 : 4);
        } // change(...)
    } // class Installer
} // class LiveManager
