/*
 * Request message of the Unsubscribe operation: the session id that Connect returned, and the id
 * of the service to drop for that account.
 */
package velrevik.application.live;

public class Unsubscribe {

    protected String sessionId;
    protected int serviceId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int value) {
        this.serviceId = value;
    }

}
