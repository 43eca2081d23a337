package ch.teltalia.appe.inventory.persistency;

import ch.teltalia.appe.inventory.model.Product;
import ch.teltalia.appe.inventory.model.StockOrder;

import java.util.List;

/**
 * Storage access for products and stock orders. Products are addressed by their product number,
 * stock orders by their id. Lookups return null or an empty list instead of throwing when nothing
 * matches.
 */
public interface InventoryPersistency {
	/**
	 * @param productNumber
	 *            Nummer des Produkts, welches abgespeichert werden soll
	 * @return <code>true</code> wenn das Produkt abgespichert wurde, ansonsten
	 *         <code>false</code>
	 */
	public boolean addProduct(int productNumber);

	/**
	 * @param stockOrder
	 *            StockOrder, welche abgespichert werden soll
	 * @return <code>true</code> wenn die StockOrder abgespichert wurde,
	 *         ansonsten <code>false</code>
	 */
	public boolean addStockOrder(StockOrder stockOrder);

	/**
	 * @param productNumber
	 *            Eindeutige ProduktID
	 * @return das gesuchte Produkt oder <code>null</code>
	 */
	public Product getProduct(int productNumber);

	/**
	 * @return eine List mit allen Produkten oder eine leere Liste
	 */
	public List<Product> getProducts();

	/**
	 * @return eine List mit allen aktiven Produkten oder eine leere Liste
	 */
	public List<Product> getProductsActive();

	/**
	 * @param stockOrderId
	 *            Eindeutige StockOrderID
	 * @return die gesuchte StockOrder oder <code>null</code>
	 */
	public StockOrder getStockOrder(int stockOrderId);

	/**
	 * @param productNumber
	 *            Eindeutige ProduktID
	 * @return <code>true</code> wenn das Produkt aktiv ist und <code>false</code> wenn das Produkt nicht aktiv ist oder nicht vorhanden ist
	 */
	public boolean productActive(int productNumber);

	/**
	 * @param productNumber
	 *            Eindeutige ProduktID
	 * @return <code>true</code> wenn das Produk existiert, ansonsten
	 *         <code>false</code>
	 */
	public boolean productExists(int productNumber);

	/**
	 * @param productNumber
	 *            Eindeutige ProduktID
	 * @param newState
	 *            Deffiniert ob das Produkt aktiv sein soll
	 * @return <code>true</code> wenn der neue Status erfolgreich gesetzt wurde,
	 *         ansonsten <code>false</code>
	 */
	public boolean setProductActiveState(int productNumber, boolean newState);

	/**
	 * @param newProduct
	 *            Zu veraendernde Product Eigenschaften
	 * @return <code>true</code> wenn das Produkt veraendert wurde, ansonsten
	 *         <code>false</code>
	 */
	public boolean updateProduct(Product newProduct);

	/**
	 * @param productNumber
	 *            Eindeutige ProduktID
	 * @param newAmount
	 *            Neuer Bestand des Produkts
	 * @return <code>true</code> wenn der Bestand veraendert wurde, ansonsten
	 *         <code>false</code>
	 */
	public boolean updateStock(int productNumber, int newAmount);

	/**
	 * @param stockOrder
	 *            Zu veraenderne StockOrder
	 * @return <code>true</code> wenn die StockOrder veraendert wurde, ansonsten
	 *         <code>false</code>
	 */
	public boolean updateStockOrder(StockOrder stockOrder);
}
