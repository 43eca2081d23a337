/*
 * Plain data holder for one bill: the Order it belongs to, its billing address, state and type,
 * invoice and due dates, and dunning costs, with only getters and setters.
 */
package ch.teltalia.appe.order.model;

import ch.teltalia.appe.usermanagement.model.Address;

import java.util.Date;

/**
 *
 *         Rechnungstable
 *
 */
public final class Bill {
	private int id;
	/**
	 * Order keeps its own list of bills; setting this field does not add the bill to that list, so
	 * both sides must be set by the caller.
	 */
	private Order order;
	private Address billAddress;
	private BillState state;
	private BillTyp typ;
	private Date invoiceDate;
	private Date paymentDueDate;
	/**
	 * A float amount with no rounding or validation here; the default is 0.
	 */
	private float dunningCosts;

	public Address getBillAddress() {
		return billAddress;
	}

	public float getDunningCosts() {
		return dunningCosts;
	}

	public int getId() {
		return id;
	}

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public Order getOrder() {
		return order;
	}

	public Date getPaymentDueDate() {
		return paymentDueDate;
	}

	public BillState getState() {
		return state;
	}

	public BillTyp getTyp() {
		return typ;
	}

	public void setBillAddress(Address billAddress) {
		this.billAddress = billAddress;
	}

	public void setDunningCosts(float dunningCosts) {
		this.dunningCosts = dunningCosts;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public void setPaymentDueDate(Date paymentDueDate) {
		this.paymentDueDate = paymentDueDate;
	}

	public void setState(BillState state) {
		this.state = state;
	}

	public void setTyp(BillTyp typ) {
		this.typ = typ;
	}
}
