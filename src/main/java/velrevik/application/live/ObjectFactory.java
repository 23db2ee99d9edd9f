package velrevik.application.live;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the velrevik.application.live package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: velrevik.application.live
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Disconnect }
     * 
     */
    public Disconnect createDisconnect() {
        // JAXB finds the bound classes of this package through the factory methods of this
        // @XmlRegistry class. Every request and response wrapper exchanged through the SOAP port
        // therefore needs a method here; a type with no entry is not known to a context built from
        // this package. Each method only calls the no-argument constructor, so the object comes
        // back with its fields at their defaults.
        return new Disconnect();
    }

    /**
     * Create an instance of {@link UnsubscribeEx }
     * 
     */
    public UnsubscribeEx createUnsubscribeEx() {
        return new UnsubscribeEx();
    }

    /**
     * Create an instance of {@link GetSubscription }
     * 
     */
    public GetSubscription createGetSubscription() {
        return new GetSubscription();
    }

    /**
     * Create an instance of {@link Subscribe }
     * 
     */
    public Subscribe createSubscribe() {
        return new Subscribe();
    }

    /**
     * Create an instance of {@link SubscribeResponse }
     * 
     */
    public SubscribeResponse createSubscribeResponse() {
        return new SubscribeResponse();
    }

    /**
     * Create an instance of {@link KeepSessionAliveResponse }
     * 
     */
    public KeepSessionAliveResponse createKeepSessionAliveResponse() {
        return new KeepSessionAliveResponse();
    }

    /**
     * Create an instance of {@link GetService }
     * 
     */
    public GetService createGetService() {
        return new GetService();
    }

    /**
     * Create an instance of {@link GetServices }
     * 
     */
    public GetServices createGetServices() {
        return new GetServices();
    }

    /**
     * Create an instance of {@link ServiceDescription }
     * 
     */
    public ServiceDescription createServiceDescription() {
        return new ServiceDescription();
    }

    /**
     * Create an instance of {@link GetServicesResponse }
     * 
     */
    public GetServicesResponse createGetServicesResponse() {
        return new GetServicesResponse();
    }

    /**
     * Create an instance of {@link UnsubscribeExResponse }
     * 
     */
    public UnsubscribeExResponse createUnsubscribeExResponse() {
        return new UnsubscribeExResponse();
    }

    /**
     * Create an instance of {@link Connect }
     * 
     */
    public Connect createConnect() {
        return new Connect();
    }

    /**
     * Create an instance of {@link ArrayOfServiceDescription }
     * 
     */
    public ArrayOfServiceDescription createArrayOfServiceDescription() {
        // Factory for the collection type that holds ServiceDescription entries, so that JAXB can
        // bind the list as one element.
        return new ArrayOfServiceDescription();
    }

    /**
     * Create an instance of {@link KeepSessionAliveExResponse }
     * 
     */
    public KeepSessionAliveExResponse createKeepSessionAliveExResponse() {
        return new KeepSessionAliveExResponse();
    }

    /**
     * Create an instance of {@link KeepSessionAliveEx }
     * 
     */
    public KeepSessionAliveEx createKeepSessionAliveEx() {
        return new KeepSessionAliveEx();
    }

    /**
     * Create an instance of {@link DisconnectResponse }
     * 
     */
    public DisconnectResponse createDisconnectResponse() {
        return new DisconnectResponse();
    }

    /**
     * Create an instance of {@link GetSubscriptionResponse }
     * 
     */
    public GetSubscriptionResponse createGetSubscriptionResponse() {
        return new GetSubscriptionResponse();
    }

    /**
     * Create an instance of {@link SubscribeExResponse }
     * 
     */
    public SubscribeExResponse createSubscribeExResponse() {
        return new SubscribeExResponse();
    }

    /**
     * Create an instance of {@link ConnectResponse }
     * 
     */
    public ConnectResponse createConnectResponse() {
        return new ConnectResponse();
    }

    /**
     * Create an instance of {@link KeepSessionAlive }
     * 
     */
    public KeepSessionAlive createKeepSessionAlive() {
        return new KeepSessionAlive();
    }

    /**
     * Create an instance of {@link SubscribeEx }
     * 
     */
    public SubscribeEx createSubscribeEx() {
        return new SubscribeEx();
    }

    /**
     * Create an instance of {@link Unsubscribe }
     * 
     */
    public Unsubscribe createUnsubscribe() {
        return new Unsubscribe();
    }

    /**
     * Create an instance of {@link GetServiceResponse }
     * 
     */
    public GetServiceResponse createGetServiceResponse() {
        return new GetServiceResponse();
    }

    /**
     * Create an instance of {@link UnsubscribeResponse }
     * 
     */
    public UnsubscribeResponse createUnsubscribeResponse() {
        return new UnsubscribeResponse();
    }

}
