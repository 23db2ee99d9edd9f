/*
 * Reply to a connect request: a result code where 0 means success, the session id that later
 * requests carry, and the account e-mail.
 */
package velrevik.application.live;

public class ConnectResponse {

    protected int result;
    protected String sessionId;
    protected String email;

    public int getResult() {
        return result;
    }

    public void setResult(int value) {
        this.result = value;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

}
