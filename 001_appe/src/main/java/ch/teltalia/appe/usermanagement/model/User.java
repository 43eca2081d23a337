/*
 * Holds a user as a mutable bean with a generated id, a login and optional name and role fields,
 * and stores values without checks. The persistence tests expect addUser to fill the id, find
 * users by id or login, and match login, prename and role through a filter.
 */
package ch.teltalia.appe.usermanagement.model;

/**
 * User of the system, found by its id or its login.
 */
public final class User {

    private int id;

    private String login;

    private String prename;

    private String surname;

    private String role;

    public int getId() {
        return this.id;
    }

    public String getLogin() {
        return this.login;
    }

    public String getPrename() {
        return this.prename;
    }

    public String getRole() {
        return this.role;
    }

    public String getSurname() {
        return this.surname;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setLogin(final String login) {
        this.login = login;
    }

    public void setPrename(final String prename) {
        this.prename = prename;
    }

    public void setRole(final String role) {
        this.role = role;
    }

    public void setSurname(final String surname) {
        this.surname = surname;
    }
}
