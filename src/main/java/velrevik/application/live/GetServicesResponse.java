/*
 * Reply that wraps the service list; LiveManager copies its list into its own Vector.
 */
package velrevik.application.live;

public class GetServicesResponse {

    protected ArrayOfServiceDescription getServicesResult;

    public ArrayOfServiceDescription getGetServicesResult() {
        return getServicesResult;
    }

    public void setGetServicesResult(ArrayOfServiceDescription value) {
        this.getServicesResult = value;
    }

}
