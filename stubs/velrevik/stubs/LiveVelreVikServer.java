/*
 * Serves the LiveVelreVikSoap port through JAX-WS, reading accounts and services from a properties
 * file and keeping sessions and subscriptions in memory only. connect answers 12 when the login is
 * unknown or the password differs from the first space-separated field of its account entry, and
 * 14 when that login already has an open session. The other calls find the login through login(),
 * which throws WebServiceException for an unknown session id.
 */
package velrevik.stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;

import velrevik.application.live.*;

/**
 * Stand-in for the live web service, which can't be had here: a small JAX-WS server of the
 * LiveVelreVikSoap port on 127.0.0.1. Its accounts and services are read from stubs/live.properties;
 * it checks passwords, keeps one open session per account and each account's subscriptions, in
 * memory. An unknown session or service is a SOAP fault.
 */
@WebService(endpointInterface = "velrevik.application.live.LiveVelreVikSoap",
            targetNamespace = "http://open-cellar.com/webservices/",
            serviceName = "LiveVelreVik", portName = "LiveVelreVikSoap")
public class LiveVelreVikServer implements LiveVelreVikSoap
{
    private final Properties data = new Properties();
    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Map<String, Set<Integer>> subscriptions = new HashMap<String, Set<Integer>>();
    private final TreeMap<Integer, String> services = new TreeMap<Integer, String>();

    public LiveVelreVikServer() throws IOException
    {
        try (InputStream in = new FileInputStream("stubs/live.properties"))
        {
            data.load(in);
        } // try
        for (String key : data.stringPropertyNames())
        {
            if (key.startsWith("service."))
            {
                services.put(Integer.valueOf(key.substring(8)), data.getProperty(key));
            } // if
        } // for
    } // LiveVelreVikServer( )

    /**
     * Publishes the stand-in at http://127.0.0.1:port/LiveVelreVik.asmx
     */
    public static Endpoint start(int port) throws IOException
    {
        return Endpoint.publish("http://127.0.0.1:" + port + "/LiveVelreVik.asmx", new LiveVelreVikServer());
    } // start(...)

    /**
     * @param args the port, else the one in stubs/live.properties
     */
    public static void main(String[] args) throws IOException
    {
        String port = args.length > 0 ? args[0] : new LiveVelreVikServer().data.getProperty("port");
        start(Integer.parseInt(port));
        System.out.println("Live web service stand-in on http://127.0.0.1:" + port + "/LiveVelreVik.asmx");
    } // main(...)

    public synchronized ConnectResponse connect(Connect parameters)
    {
        ConnectResponse response = new ConnectResponse();
        String account = data.getProperty("account." + parameters.getLogin(), "");
        String[] fields = account.split(" ");
        if (account.isEmpty() || !fields[0].equals(parameters.getPassword()))
        {
            response.setResult(12);
        } // if
        else if (sessions.containsValue(parameters.getLogin()))
        {
            response.setResult(14);
        } // if
        else
        {
            response.setSessionId(UUID.randomUUID().toString());
            response.setEmail(fields[1]);
            sessions.put(response.getSessionId(), parameters.getLogin());
        } // else
        return response;
    } // connect(...)

    public synchronized DisconnectResponse disconnect(Disconnect parameters)
    {
        login(parameters.getSessionId());
        sessions.remove(parameters.getSessionId());
        return new DisconnectResponse();
    } // disconnect(...)

    public synchronized GetServicesResponse getServices(GetServices parameters)
    {
        Set<Integer> subscribed = subscriptions(login(parameters.getSessionId()));
        ArrayOfServiceDescription list = new ArrayOfServiceDescription();
        for (Map.Entry<Integer, String> service : services.entrySet())
        {
            ServiceDescription sd = new ServiceDescription();
            sd.setId(service.getKey());
            sd.setName(service.getValue());
            sd.setSubscribed(subscribed.contains(service.getKey()));
            list.getServiceDescription().add(sd);
        } // for
        GetServicesResponse response = new GetServicesResponse();
        response.setGetServicesResult(list);
        return response;
    } // getServices(...)

    public synchronized SubscribeResponse subscribe(Subscribe parameters)
    {
        subscriptions(login(parameters.getSessionId())).add(service(parameters.getServiceId()));
        return new SubscribeResponse();
    } // subscribe(...)

    public synchronized UnsubscribeResponse unsubscribe(Unsubscribe parameters)
    {
        subscriptions(login(parameters.getSessionId())).remove(service(parameters.getServiceId()));
        return new UnsubscribeResponse();
    } // unsubscribe(...)

    private String login(String sessionId)
    {
        if (!sessions.containsKey(sessionId))
        {
            throw new WebServiceException("Unknown session");
        } // if
        return sessions.get(sessionId);
    } // login(...)

    private Integer service(int id)
    {
        if (!services.containsKey(id))
        {
            throw new WebServiceException("Unknown service " + id);
        } // if
        return id;
    } // service(...)

    private Set<Integer> subscriptions(String login)
    {
        return subscriptions.computeIfAbsent(login, key -> new HashSet<Integer>());
    } // subscriptions(...)
} // class LiveVelreVikServer
