/*
 * JAX-WS client for a SOAP service. It resolves the WSDL location once, when the class loads, and
 * passes that location and the service's qualified name to the javax.xml.ws.Service base class.
 * The base class's getPort builds a proxy typed as LiveVelreVikSoap. The no-argument constructor
 * uses the stored location, while the two-argument one lets a caller supply another WSDL or
 * service name. Callers then get the port proxy from either getLiveVelreVikSoap method.
 */
package velrevik.application.live;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "LiveVelreVik", 
                  targetNamespace = "http://open-cellar.com/webservices/", 
                  wsdlLocation = "file:/C:/Developpement/perso/Open%20Cellar%20Cross%20Platform%20test/velrevik.application/xml-resources/web-service-references/LiveVelreVik.asmx/wsdl/www.open-cellar.com/wslive/LiveVelreVik.asmx.wsdl") 
public class LiveVelreVik extends Service {

    private final static URL LIVEOPENCELLAR_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(velrevik.application.live.LiveVelreVik.class.getName());

    static {
        // If building the URL fails, this stays null, and null becomes the stored WSDL location.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = velrevik.application.live.LiveVelreVik.class.getResource(".");
            // The spec has its own scheme and a root path, so the new URL takes its path from the
            // spec rather than from the package directory that baseUrl points to.
            url = new URL(baseUrl, "file:/C:/Developpement/perso/Open%20Cellar%20Cross%20Platform%20test/velrevik.application/xml-resources/web-service-references/LiveVelreVik.asmx/wsdl/www.open-cellar.com/wslive/LiveVelreVik.asmx.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/C:/Developpement/perso/Open%20Cellar%20Cross%20Platform%20test/velrevik.application/xml-resources/web-service-references/LiveVelreVik.asmx/wsdl/www.open-cellar.com/wslive/LiveVelreVik.asmx.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        LIVEOPENCELLAR_WSDL_LOCATION = url;
    }

    public LiveVelreVik(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LiveVelreVik() {
        super(LIVEOPENCELLAR_WSDL_LOCATION, new QName("http://open-cellar.com/webservices/", "LiveVelreVik"));
    }

    /**
     * 
     * @return
     *     returns LiveVelreVikSoap
     */
    @WebEndpoint(name = "LiveVelreVikSoap")
    public LiveVelreVikSoap getLiveVelreVikSoap() {
        // The namespace and local name must match a port declared in the WSDL for getPort to build
        // the proxy.
        return super.getPort(new QName("http://open-cellar.com/webservices/", "LiveVelreVikSoap"), LiveVelreVikSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns LiveVelreVikSoap
     */
    @WebEndpoint(name = "LiveVelreVikSoap")
    public LiveVelreVikSoap getLiveVelreVikSoap(WebServiceFeature... features) {
        return super.getPort(new QName("http://open-cellar.com/webservices/", "LiveVelreVikSoap"), LiveVelreVikSoap.class, features);
    }

}
