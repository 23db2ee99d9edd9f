/*
 * Wrapper for the list of service descriptions returned by the live web service.
 */
package velrevik.application.live;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfServiceDescription {

    protected List<ServiceDescription> serviceDescription;

    /**
     * Creates an empty list on first call, so it never returns null.
     */
    public List<ServiceDescription> getServiceDescription() {
        if (serviceDescription == null) {
            serviceDescription = new ArrayList<ServiceDescription>();
        }
        return this.serviceDescription;
    }

}
