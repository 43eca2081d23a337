package ch.teltalia.appe.inventory.model;

import ch.teltalia.appe.order.model.OrderState;

import java.util.Date;

/**
 * Stock order for a single product. The product is referenced by its id, not held as a Product
 * object.
 */
public final class StockOrder {
	private int id;
	private int productId;
	private int amount;
	/**
	 * Reuses the customer order's OrderState, so its values are OPEN and DELIVERED.
	 */
	private OrderState state;
	private int typ;
	private Date orderDate;
	private Date deliverDate;

	/**
	 * @return the amount
	 */
	public int getAmount() {
		return amount;
	}

	/**
	 * @return the deliverDate
	 */
	public Date getDeliverDate() {
		return deliverDate;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the orderDate
	 */
	public Date getOrderDate() {
		return orderDate;
	}

	/**
	 * @return the productId
	 */
	public int getProductId() {
		return productId;
	}

	/**
	 * @return the state
	 */
	public OrderState getState() {
		return state;
	}

	/**
	 * @return the typ
	 */
	public int getTyp() {
		return typ;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * @param deliverDate
	 *            the deliverDate to set
	 */
	public void setDeliverDate(Date deliverDate) {
		this.deliverDate = deliverDate;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param orderDate
	 *            the orderDate to set
	 */
	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	/**
	 * @param productId
	 *            the productId to set
	 */
	public void setProductId(int productId) {
		this.productId = productId;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(OrderState state) {
		this.state = state;
	}

	/**
	 * @param typ
	 *            the typ to set
	 */
	public void setTyp(int typ) {
		this.typ = typ;
	}

	@Override
	public String toString() {
		// state, typ and orderDate are left out of this text, so two orders can print the same.
		return "Id: " + id + ", ProductId: " + productId + ", Amount: " + amount + ", DeliverDate: " + deliverDate;
	}
}
