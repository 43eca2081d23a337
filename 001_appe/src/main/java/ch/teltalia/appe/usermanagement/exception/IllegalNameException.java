package ch.teltalia.appe.usermanagement.exception;

public final class IllegalNameException extends UserManagementException {

    /**
     * Fixed value, so serialized forms stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = -7841183403328408227L;
    /**
     * Name that cannot be used.
     */
    private String login;

    /**
     * Default constructor.
     *
     * @param login Name used.
     */
    public IllegalNameException(String login) {
        // The message is built once here, so a later setLogin does not change getMessage().
        super("Illegal login name used '" + login + "'.");
        this.login = login;
    }

    /**
     * Default constructor with inner exception.
     *
     * @param login          Name used.
     * @param innerException Exception occurred previously.
     */
    public IllegalNameException(String login, Throwable innerException) {
        super("Illegal login name used '" + login + "'.", innerException);
        this.login = login;
    }

    /**
     * Name that cannot be used.
     *
     * @return Returns the login.
     */
    public String getLogin() {
        return login;
    }

    /**
     * @param login The login name to set.
     */
    public void setLogin(String login) {
        // Only the stored name changes; the exception message keeps the original login.
        this.login = login;
    }

}
