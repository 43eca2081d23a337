/*
 * Session login state: authenticate with a name and password, query the user and roles, then log
 * out.
 */
package ch.teltalia.appe.fs1301.business.shared;

public interface iSessionAPI
{
    boolean isAuthenticated();
    String getUserName();
    boolean hasRole(int roles);
    boolean authenticate(String username, String password);
    void logout();
}
