/*
 * Request that carries the session id of the session to end.
 */
package velrevik.application.live;

public class Disconnect {

    protected String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

}
