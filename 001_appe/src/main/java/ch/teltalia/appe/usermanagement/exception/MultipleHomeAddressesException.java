/*
 * Signals an attempt to give a user a second home address; the message is fixed.
 */
package ch.teltalia.appe.usermanagement.exception;

public class MultipleHomeAddressesException extends UserManagementException
{

    /**
     * Default constructor.
     */
    public MultipleHomeAddressesException() {
        super("User can only have one home address!");
    }

    private static final long serialVersionUID = 1L;
}
