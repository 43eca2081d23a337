/*
 * Declares product inventory operations: fetching a product, and activating, altering,
 * deactivating or updating a given one, each answering success as a boolean.
 */
package ch.teltalia.appe.inventory;

import ch.teltalia.appe.inventory.model.Product;

public interface Inventory {

	
	public Product getProduct();
	
	
	public boolean activateProduct(Product product);
	
	public boolean alterProduct (Product product);
	
	public boolean deactivateProduct(Product product);
	
	public boolean updateProduct(Product product);
}
