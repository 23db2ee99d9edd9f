/*
 * Request that carries the session id whose services are listed.
 */
package velrevik.application.live;

public class GetServices {

    protected String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

}
