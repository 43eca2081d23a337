/*
 * Payment states of a Bill, also used for the pay state of an Order.
 */
package ch.teltalia.appe.order.model;

public enum BillState {
	OPEN, PAID
}
