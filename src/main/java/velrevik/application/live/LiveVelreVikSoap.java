/*
 * Declares the SOAP port of the live web service as a JAX-WS endpoint interface with five
 * operations. Each operation takes one request message and returns one response message of this
 * package. Because the BARE parameter style is used, each message object is the whole SOAP body
 * element, named by its @WebParam or @WebResult in the service namespace. LiveVelreVikServer in
 * the stubs folder implements this interface, so any change to a name, namespace or action here
 * changes the wire format on both sides.
 */
package velrevik.application.live;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port of the live web service: each operation takes and returns the ObjectFactory's messages.
 */
@WebService(name = "LiveVelreVikSoap", targetNamespace = "http://open-cellar.com/webservices/")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // @XmlSeeAlso makes JAXB load ObjectFactory together with the port, so that the message
    // classes it refers to are in the binding context.
    ObjectFactory.class
})
public interface LiveVelreVikSoap {

    // Connect opens a session; every later request message carries the session id found in its
    // ConnectResponse.
    @WebMethod(operationName = "Connect", action = "http://open-cellar.com/webservices/Connect")
    @WebResult(name = "ConnectResponse", targetNamespace = "http://open-cellar.com/webservices/", partName = "parameters")
    public ConnectResponse connect(
        @WebParam(name = "Connect", targetNamespace = "http://open-cellar.com/webservices/", partName = "parameters")
        Connect parameters);

    // The action URI is sent as the SOAPAction header of the request, so it must match the
    // operation on the server.
    @WebMethod(operationName = "Disconnect", action = "http://open-cellar.com/webservices/Disconnect")
    @WebResult(name = "DisconnectResponse", targetNamespace = "http://open-cellar.com/webservices/", partName = "parameters")
    public DisconnectResponse disconnect(
        @WebParam(name = "Disconnect", targetNamespace = "http://open-cellar.com/webservices/", partName = "parameters")
        Disconnect parameters);

    // The response wraps an ArrayOfServiceDescription, one ServiceDescription per service with its
    // subscribed flag for the session's account.
    @WebMethod(operationName = "GetServices", action = "http://open-cellar.com/webservices/GetServices")
    @WebResult(name = "GetServicesResponse", targetNamespace = "http://open-cellar.com/webservices/", partName = "parameters")
    public GetServicesResponse getServices(
        @WebParam(name = "GetServices", targetNamespace = "http://open-cellar.com/webservices/", partName = "parameters")
        GetServices parameters);

    // SubscribeResponse holds no field the program reads, so success or failure is told only by
    // whether a SOAP fault comes back.
    @WebMethod(operationName = "Subscribe", action = "http://open-cellar.com/webservices/Subscribe")
    @WebResult(name = "SubscribeResponse", targetNamespace = "http://open-cellar.com/webservices/", partName = "parameters")
    public SubscribeResponse subscribe(
        @WebParam(name = "Subscribe", targetNamespace = "http://open-cellar.com/webservices/", partName = "parameters")
        Subscribe parameters);

    // Like Subscribe, this tells failure only by a SOAP fault, as UnsubscribeResponse holds no
    // field the program reads.
    @WebMethod(operationName = "Unsubscribe", action = "http://open-cellar.com/webservices/Unsubscribe")
    @WebResult(name = "UnsubscribeResponse", targetNamespace = "http://open-cellar.com/webservices/", partName = "parameters")
    public UnsubscribeResponse unsubscribe(
        @WebParam(name = "Unsubscribe", targetNamespace = "http://open-cellar.com/webservices/", partName = "parameters")
        Unsubscribe parameters);

}
