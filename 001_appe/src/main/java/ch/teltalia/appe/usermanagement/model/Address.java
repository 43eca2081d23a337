package ch.teltalia.appe.usermanagement.model;

/**
 * Address of a user, stored with the user's id in the column userid.
 */
public final class Address {

    private int id;

    private AddressType type;

    private User user;

    public int getId() {
        return this.id;
    }

    public AddressType getType() {
        return this.type;
    }

    public User getUser() {
        return this.user;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setType(final AddressType type) {
        this.type = type;
    }

    public void setUser(final User user) {
        this.user = user;
    }
}
