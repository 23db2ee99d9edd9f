/*
 * Request to the live web service that carries the login and password sent by LiveManager.connect.
 */
package velrevik.application.live;

public class Connect {

    protected String login;
    protected String password;

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

}
