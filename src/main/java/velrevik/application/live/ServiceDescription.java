/*
 * Holds one entry of the live service list: the service's numeric id, its display name, and
 * whether the session's account subscribes to it, filled by JAXB through its fields.
 */
package velrevik.application.live;

public class ServiceDescription {

    protected int id;
    protected String name;
    protected boolean subscribed;

    public int getId() {
        return id;
    }

    public void setId(int value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean value) {
        this.subscribed = value;
    }

}
