/*
 * Plain data holder for a customer order, grouping order data, delivery details, pay state, the
 * customer and sales users, its positions and its bills. There is no logic beyond getters and
 * setters. Both list setters store the given list itself, and both list getters return that same
 * list, so changes made by a caller through either one change the order. Fields left unset keep
 * Java defaults: null for objects and lists, 0 for numbers.
 */
package ch.teltalia.appe.order.model;

import ch.teltalia.appe.usermanagement.model.Address;
import ch.teltalia.appe.usermanagement.model.User;

import java.util.Date;
import java.util.List;

/**
 * Keeps unused-member warnings for the private fields quiet; every field shown here does have a
 * getter and a setter.
 */
@SuppressWarnings("unused")
public final class Order {
	private int id;
	/**
	 * Kept apart from id; nothing in this class ties the two values together or checks that either
	 * is unique.
	 */
	private int number;
	private OrderState orderState;
	private Date orderDate;

	private DeliverState deliverState;
	private Date deliverDate;
	private Address deliverAddress;
	private float deliverCost;

	/**
	 * Uses the same BillState as Bill.state, but nothing here keeps it in step with the states of
	 * the bills in the list.
	 */
	private BillState payState;
	private User customer;
	private User sales;
	/**
	 * Null until setOrderPositions or setBills is called, so callers must check for null before
	 * iterating either list.
	 */
	private List<OrderPosition> orderPositions;
	private List<Bill> bills;

	public List<Bill> getBills() {
		return bills;
	}

	public User getCustomer() {
		return customer;
	}

	public Address getDeliverAddress() {
		return deliverAddress;
	}

	public float getDeliverCost() {
		return deliverCost;
	}

	public Date getDeliverDate() {
		return deliverDate;
	}

	public DeliverState getDeliverState() {
		return deliverState;
	}

	public int getId() {
		return id;
	}

	public int getNumber() {
		return number;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public List<OrderPosition> getOrderPositions() {
		return orderPositions;
	}

	public OrderState getOrderState() {
		return orderState;
	}

	public BillState getPayState() {
		return payState;
	}

	public User getSales() {
		return sales;
	}

	public void setBills(List<Bill> newBills) {
		this.bills = newBills;
	}

	public void setCustomer(User customer) {
		this.customer = customer;
	}

	public void setDeliverAddress(Address deliverAddress) {
		this.deliverAddress = deliverAddress;
	}

	public void setDeliverCost(float deliverCost) {
		this.deliverCost = deliverCost;
	}

	public void setDeliverDate(Date deliverDate) {
		this.deliverDate = deliverDate;
	}

	public void setDeliverState(DeliverState deliverState) {
		this.deliverState = deliverState;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrderPositions(List<OrderPosition> newOrderPositions) {
		this.orderPositions = newOrderPositions;
	}

	public void setOrderState(OrderState orderState) {
		this.orderState = orderState;
	}

	public void setPayState(BillState payState) {
		this.payState = payState;
	}

	public void setSales(User salesUser) {
		this.sales = salesUser;
	}
}
