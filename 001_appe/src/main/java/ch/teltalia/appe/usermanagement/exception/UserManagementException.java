package ch.teltalia.appe.usermanagement.exception;

/**
 * Checked base of the exceptions of the usermanagement module.
 */
public class UserManagementException extends Exception
{

    /**
     * @param message Message of the exception.
     */
    public UserManagementException(String message) {
        super(message);
    }

    /**
     * @param message        Message of the exception.
     * @param innerException Exception occurred previously.
     */
    public UserManagementException(String message, Throwable innerException) {
        super(message, innerException);
    }

    private static final long serialVersionUID = 1L;
}
