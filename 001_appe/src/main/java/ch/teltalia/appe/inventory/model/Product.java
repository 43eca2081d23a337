/*
 * Holds one inventory product as a mutable bean. Each field has a plain getter and setter with no
 * checks, so number, price, amount and amountmin take any value, negatives included. The
 * persistence tests read and write products by number.
 */
package ch.teltalia.appe.inventory.model;

/**
 * Product of the inventory, addressed by its product number.
 */
public final class Product {
	private int number;
	private String productname;
	private float price;
	private int amount;
	private int amountmin;
	/**
	 * Decides whether getProductsActive lists the product; setProductActiveState changes it in
	 * storage.
	 */
	private boolean active;

	public int getAmount() {
		return amount;
	}

	public int getAmountmin() {
		return amountmin;
	}

	public int getNumber() {
		return number;
	}

	public float getPrice() {
		return price;
	}

	public String getProductname() {
		return productname;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setAmountmin(int amountmin) {
		this.amountmin = amountmin;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}
}
