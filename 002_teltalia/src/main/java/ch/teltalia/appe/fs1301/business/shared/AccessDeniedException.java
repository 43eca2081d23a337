/*
 * Checked exception that the order, person and product API methods declare; it adds no state of
 * its own.
 */
package ch.teltalia.appe.fs1301.business.shared;

public class AccessDeniedException extends Exception {
	private static final long serialVersionUID = 2020758895490643034L;
}
