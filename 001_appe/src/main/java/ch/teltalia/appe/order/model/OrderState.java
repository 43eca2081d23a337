/*
 * Order progress states, used by both Order and StockOrder state fields.
 */
package ch.teltalia.appe.order.model;

public enum OrderState {
	OPEN, DELIVERED
}
