/*
 * Exercises InventoryPersistencyImpl against the configured database. Products are seeded with raw
 * SQL through TestData, so the active flag can be chosen freely. They are then read, activated,
 * updated and restocked through the persistence class. Stock orders are added, read back and
 * changed. Each test uses its own product numbers, and addGetAndUpdateStockOrder stores 101 only
 * as the product id of its order.
 */
package ch.teltalia.appe.inventory.persistency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.teltalia.appe.inventory.model.Product;
import ch.teltalia.appe.inventory.model.StockOrder;
import ch.teltalia.appe.order.model.OrderState;
import ch.teltalia.appe.persistency.TestData;

import java.util.Date;

import org.junit.Test;

public class InventoryPersistencyImplTest {

	private final InventoryPersistencyImpl inventory = new InventoryPersistencyImpl();

	/**
	 * Seeds a row with name "Produkt <number>", price 9.5, amount 10 and amountmin 2; for example,
	 * number 101 gives the name "Produkt 101" that the lookup below expects.
	 */
	private void insertProduct(int number, boolean active) throws Exception {
		TestData.execute("insert into product (number, productname, price, amount, amountmin, active) values (?, ?, ?, ?, ?, ?)",
				number, "Produkt " + number, 9.5f, 10, 2, active);
	}

	@Test
	public void productsActiveAndLookups() throws Exception {
		insertProduct(101, true);
		insertProduct(102, false);

		// getProducts must include the inactive product 102, while getProductsActive must hold 101
		// and leave out 102.
		assertTrue(inventory.getProducts().stream().anyMatch(p -> p.getNumber() == 102));
		assertTrue(inventory.getProductsActive().stream().anyMatch(p -> p.getNumber() == 101));
		assertFalse(inventory.getProductsActive().stream().anyMatch(p -> p.getNumber() == 102));
		assertEquals("Produkt 101", inventory.getProduct(101).getProductname());
		// An unknown number gives null from getProduct rather than an exception, and false from
		// productExists.
		assertNull(inventory.getProduct(999));
		assertTrue(inventory.productExists(102));
		assertFalse(inventory.productExists(999));
		assertTrue(inventory.productActive(101));
		assertFalse(inventory.productActive(102));
	}

	@Test
	public void activeStateProductAndStockUpdates() throws Exception {
		insertProduct(201, false);

		assertTrue(inventory.setProductActiveState(201, true));
		assertTrue(inventory.productActive(201));
		// Changing the state of an unknown number reports false.
		assertFalse(inventory.setProductActiveState(999, true));

		final Product product = inventory.getProduct(201);
		product.setPrice(12.5f);
		product.setProductname("Kabel");
		assertTrue(inventory.updateProduct(product));
		assertEquals("Kabel", inventory.getProduct(201).getProductname());
		assertEquals(12.5f, inventory.getProduct(201).getPrice(), 0f);
		// updateProduct addresses the row by number, so pointing the object at a number with no
		// row makes the update report false.
		product.setNumber(999);
		assertFalse(inventory.updateProduct(product));

		assertTrue(inventory.updateStock(201, 42));
		assertEquals(42, inventory.getProduct(201).getAmount());
		// updateStock changes the amount only; the active flag set earlier stays true.
		assertTrue(inventory.productActive(201));
	}

	@Test
	public void addProductRefusesTakenAndInvalidNumbers() {
		assertTrue(inventory.addProduct(301));
		assertTrue(inventory.productExists(301));
		assertEquals(301, inventory.getProduct(301).getNumber());
		// A second add of the same number and number 0 are both refused with false.
		assertFalse(inventory.addProduct(301));
		assertFalse(inventory.addProduct(0));
	}

	@Test
	public void addGetAndUpdateStockOrder() {
		final StockOrder stockOrder = new StockOrder();
		stockOrder.setProductId(101);
		stockOrder.setAmount(5);
		stockOrder.setState(OrderState.OPEN);
		stockOrder.setOrderDate(new Date());
		// addStockOrder must write the generated id back into the passed object, which the
		// following read relies on.
		assertTrue(inventory.addStockOrder(stockOrder));
		assertTrue(stockOrder.getId() > 0);

		final StockOrder stored = inventory.getStockOrder(stockOrder.getId());
		assertEquals(5, stored.getAmount());
		assertEquals(101, stored.getProductId());
		assertEquals(OrderState.OPEN, stored.getState());
		// Id 0 matches no stock order, so the read gives null.
		assertNull(inventory.getStockOrder(0));

		// The deliver date is one day (86,400,000 ms) after the order date, and the assertion
		// below compares millisecond values, so the stored date must keep full precision.
		final Date delivered = new Date(stockOrder.getOrderDate().getTime() + 86400000L);
		stored.setAmount(7);
		stored.setDeliverDate(delivered);
		assertTrue(inventory.updateStockOrder(stored));
		final StockOrder updated = inventory.getStockOrder(stockOrder.getId());
		assertEquals(7, updated.getAmount());
		assertEquals(delivered.getTime(), updated.getDeliverDate().getTime());
	}
}
