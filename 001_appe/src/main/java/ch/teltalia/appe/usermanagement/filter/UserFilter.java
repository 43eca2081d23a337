package ch.teltalia.appe.usermanagement.filter;

import ch.teltalia.appe.filter.Filter;
import ch.teltalia.appe.usermanagement.model.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Filter for user objects.
 */
public final class UserFilter implements Filter<User> {

    /**
     * 0 is the "not set" value. Non-positive ids never restrict matching or appear in getFilter().
     */
    private int id;

    private String login;

    private String prename;

    private String surname;

    private String role;

    /**
     * {@inheritDoc}
     * <p>
     * This Implementation doesn't add empty(null / string.empty) values to the List
     */
    @Override
    public Map<String, Object> getFilter() {
        // Keys are only added for set criteria. Strings are stored as given, still holding '%'
        // rather than ".*".
        final Map<String, Object> filters = new HashMap<String, Object>();

        if (this.id > 0) {
            filters.put("id", this.id);
        }
        if ((this.login != null) && !this.login.isEmpty()) {
            filters.put("login", this.login);
        }
        if ((this.prename != null) && !this.prename.isEmpty()) {
            filters.put("prename", this.prename);
        }
        if ((this.surname != null) && !this.surname.isEmpty()) {
            filters.put("surname", this.surname);
        }
        if ((this.role != null) && !this.role.isEmpty()) {
            filters.put("role", this.role);
        }
        return filters;
    }

    /**
     * Returns given Id from Filter.
     *
     * @return Id.
     */
    public int getId() {
        return this.id;
    }

    /**
     * Returns given Login from Filter.
     *
     * @return Login.
     */
    public String getLogin() {
        return this.login;
    }

    /**
     * Returns given Prename from Filter.
     *
     * @return Prename.
     */
    public String getPrename() {
        return this.prename;
    }

    /**
     * Returns given Role from Filter.
     *
     * @return Role.
     */
    public String getRole() {
        return this.role;
    }

    /**
     * Returns given Surname from Filter.
     *
     * @return Surname.
     */
    public String getSurname() {
        return this.surname;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean match(final User user) {

        // ID
        if (this.id > 0) {
            // Criteria are checked in order and the first failing one ends the match. A filter
            // with nothing set matches every user.
            if (user.getId() != this.id) {
                return false;
            }
        }
        // Login
        if ((this.login != null) && !this.login.isEmpty()) {
            // The pattern must match the entire login and is case-sensitive. Only '%' is
            // translated, so characters such as '.' or '*' act as regex syntax. Example: "mu%"
            // matches "muster" but not "amuster", and "mu" alone matches neither.
            if (!user.getLogin().matches(this.login.replace("%", ".*"))) {
                return false;
            }
        }
        // Prename
        if ((this.prename != null) && !this.prename.isEmpty()) {
            if (!user.getPrename().matches(this.prename.replace("%", ".*"))) {
                return false;
            }
        }
        // Surname
        if ((this.surname != null) && !this.surname.isEmpty()) {
            if (!user.getSurname().matches(this.surname.replace("%", ".*"))) {
                return false;
            }
        }
        // Role
        if ((this.role != null) && !this.role.isEmpty()) {
            // Role is compared as a string pattern with the same whole-value rule as the other
            // text criteria.
            if (!user.getRole().matches(this.role.replace("%", ".*"))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Allows the user to set an Id (int) in the Filter.
     * <p>
     * Passing 0 or negative value will result in NOT filtering on the given attribute.
     *
     * @param id ID.
     */
    public void setId(final int id) {
        this.id = id;
    }

    /**
     * Allows the user to set an Login (String) in the Filter.
     * <p>
     * Passing null or String.empty value will result in NOT filtering on the given attribute.
     * <p>
     * '%' is used as wildcard, like in SQL.
     *
     * @param login Login.
     */
    public void setLogin(final String login) {
        this.login = login;
    }

    /**
     * Allows the user to set an Prename (String) in the Filter.
     * <p>
     * Passing null or String.empty value will result in NOT filtering on the given attribute.
     * <p>
     * '%' is used as wildcard, like in SQL.
     *
     * @param prename Prename.
     */
    public void setPrename(final String prename) {
        this.prename = prename;
    }

    /**
     * Allows the user to set an Role (String) in the Filter.
     * <p>
     * Passing null or String.empty value will result in NOT filtering on the given attribute.
     * <p>
     * '%' is used as wildcard, like in SQL.
     *
     * @param role Role.
     */
    public void setRole(final String role) {
        this.role = role;
    }

    /**
     * Allows the user to set an Surname (String) in the Filter.
     * <p>
     * Passing null or String.empty value will result in NOT filtering on the given attribute.
     * <p>
     * '%' is used as wildcard, like in SQL.
     *
     * @param surname Surname.
     */
    public void setSurname(final String surname) {
        this.surname = surname;
    }

}
