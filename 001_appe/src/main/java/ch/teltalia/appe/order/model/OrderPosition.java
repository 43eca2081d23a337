package ch.teltalia.appe.order.model;

/**
 * Position of an order; Order keeps its positions in a list.
 */
public final class OrderPosition {
	private int id;
	/**
	 * Back reference to the order, stored in the column orderid.
	 */
	private Order order;

	public int getId() {
		return id;
	}

	public Order getOrder() {
		return order;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrder(Order order) {
		this.order = order;
	}
}
