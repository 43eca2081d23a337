/*
 * Delivery states held in the deliverState field of an Order.
 */
package ch.teltalia.appe.order.model;

public enum DeliverState {
	READYTODELIVER, DELIVERED, NONE
}
