package ch.teltalia.appe.usermanagement.exception;

public class CacheOutdatedException extends UserManagementException
{

    /**
     * Default constructor.
     */
    public CacheOutdatedException() {
        // Thrown by PlacePersistencyImpl when the places cache is still null after an attempt to
        // load it.
        super("Application was not able to update the cache!");
    }

    /**
     * Default constructor with inner exception specification.
     *
     * @param innerException Exception occurred previously.
     */
	public CacheOutdatedException(Throwable innerException) {
		// Same fixed message as the default constructor; the cause is kept for the stack trace.
		super("Application was not able to update the cache!", innerException);
	}

    private static final long serialVersionUID = 1L;
}
