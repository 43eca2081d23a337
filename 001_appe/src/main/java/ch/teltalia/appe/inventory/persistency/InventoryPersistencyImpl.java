/*
 * Stores and reads products and stock orders through Hibernate sessions supplied by the
 * Persistency base. Each method opens its own session and closes it in finally. Writes get a
 * transaction from getTransaction, commit it only when no globalTransaction is running, and turn a
 * HibernateException into a rollback and false. Reads use Criteria queries and do not catch
 * exceptions. setProductActiveState and updateStock fetch a product, change one field and hand it
 * to updateProduct, which fetches it again by number and copies the editable fields over before
 * updating.
 */
package ch.teltalia.appe.inventory.persistency;

import ch.teltalia.appe.inventory.model.Product;
import ch.teltalia.appe.inventory.model.StockOrder;
import ch.teltalia.appe.persistency.Persistency;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

public class InventoryPersistencyImpl extends Persistency implements InventoryPersistency {

	/**
	 * Passes "InventoryData" to the Persistency base, which provides openSession, getTransaction,
	 * globalTransaction and logger used throughout this class.
	 */
	public InventoryPersistencyImpl() {
		super("InventoryData");
	}

	@Override
	public final boolean addProduct(int productNumber) {
		// Product numbers must be positive: 0 or a negative number returns false before any
		// session is opened.
		if (productNumber <= 0) {
			return false;
		}

		// Only the number is set here; every other field keeps whatever a new Product holds until
		// updateProduct or updateStock writes it.
		final Product product = new Product();
		product.setNumber(productNumber);
		final Session session = openSession();
		Transaction transaction = null;

		try {
			transaction = getTransaction(session);
			// The number is the key, so a number already stored fails when written and gives false.
			session.save(product);
			// With an outer transaction running, commit and rollback belong to its owner, so this
			// method commits only a transaction it runs alone.
			if (globalTransaction == null) {
				transaction.commit();
			}
			session.flush();
			logger.trace("Persisted a new product '" + product + "' successfully");
		} catch (final HibernateException e) {
			if (transaction != null && globalTransaction == null) {
				transaction.rollback();
				logger.trace("Roll back transaction due an internal error");
			}
			logger.error("Failed to save the product '" + product + "'.", e);
			return false;
		} finally {
			// Runs on every path, including the early return false from the catch block.
			session.close();
		}

		return true;
	}

	@Override
	public final boolean addStockOrder(StockOrder stockOrder) {
		final Session session = openSession();
		Transaction transaction = null;

		try {
			transaction = getTransaction(session);
			// save returns the generated identifier, which is written back so the caller holds the
			// stored id, e.g. to pass later to getStockOrder.
			stockOrder.setId((Integer) session.save(stockOrder));
			if (globalTransaction == null) {
				transaction.commit();
			}
			logger.trace("Persisted a new StockOrder '" + stockOrder + "' successfully");
			session.flush();
		} catch (final HibernateException e) {
			if (transaction != null && globalTransaction == null) {
				transaction.rollback();
				logger.trace("Roll back transaction due an internal error");
			}
			logger.error("Failed to save the StockOrder '" + stockOrder + "'.", e);
			return false;
		} finally {
			session.close();
		}

		return true;
	}

	@Override
	public final Product getProduct(int productNumber) {
		// Non-positive numbers give null without touching the database, which also covers callers
		// such as updateProduct that do not check the number first.
		if (productNumber <= 0) {
			return null;
		}

		final Session session = openSession();

		try {
			final Criteria criteria = session.createCriteria(Product.class);
			criteria.add(Restrictions.eq("number", productNumber));
			// Null when no product has this number; if several rows matched, Hibernate throws, and
			// since nothing is caught here the exception reaches the caller after the session
			// closes.
			final Product product = (Product) criteria.uniqueResult();
			logger.trace("Fetched the product '" + product + "' sucessfully");
			return product;
		} finally {
			session.close();
		}
	}

	/**
	 * Returns the concrete ArrayList, narrower than the interface's List; an empty table gives an
	 * empty list, never null.
	 */
	@Override
	public final ArrayList<Product> getProducts() {
		final Session session = openSession();
		final ArrayList<Product> products = new ArrayList<Product>();

		try {
			final Criteria criteria = session.createCriteria(Product.class);
			final List fetchedProducts = criteria.list();
			for (Object product : fetchedProducts) {
				products.add((Product) product);
			}
			logger.trace("Fetched " + products.size() + " products sucessfully");
		} finally {
			session.close();
		}

		return products;
	}

	@Override
	public final List<Product> getProductsActive() {
		final Session session = openSession();
		final ArrayList<Product> products = new ArrayList<Product>();

		try {
			final Criteria criteria = session.createCriteria(Product.class);
			final List fetchedProducts = criteria.list();
			for (Object product : fetchedProducts) {
				if (((Product) product).isActive()) {
					products.add((Product) product);
				}
			}
			logger.trace("Fetched " + products.size() + " active products sucessfully");
		} finally {
			session.close();
		}

		return products;
	}

	@Override
	public final StockOrder getStockOrder(int stockOrderId) {
		// Ids must be positive; 0 or below returns null without a query.
		if (stockOrderId <= 0) {
			return null;
		}

		final Session session = openSession();

		try {
			final Criteria criteria = session.createCriteria(StockOrder.class);
			criteria.add(Restrictions.eq("id", stockOrderId));
			final StockOrder stockOrder = (StockOrder) criteria.uniqueResult();
			logger.trace("Fetched the StockOrder '" + stockOrder + "' sucessfully");
			return stockOrder;
		} finally {
			session.close();
		}
	}

	@Override
	public final boolean productActive(int productNumber) {
		if (productNumber <= 0) {
			return false;
		}

		final Product product = getProduct(productNumber);
		if (product == null) {
			return false;
		}
		final boolean productState = product.isActive();
		logger.trace("Fetched the product '" + product + "', state '" + productState + "' sucessfully");
		return productState;
	}

	@Override
	public final boolean productExists(int productNumber) {
		if (productNumber <= 0) {
			return false;
		}

		final Product product = getProduct(productNumber);
		if (product == null) {
			return false;
		}
		logger.trace("Fetched the product '" + product + "' sucessfully -> Product exists!");
		return true;
	}

	@Override
	public final boolean setProductActiveState(int productNumber, boolean newState) {
		if (productNumber <= 0) {
			return false;
		}

		final Product product = getProduct(productNumber);
		if (product == null) {
			return false;
		}
		product.setActive(newState);
		logger.trace("Updated the product '" + product + "' state to '" + newState + "' sucessfully");
		return updateProduct(product);
	}

	@Override
	public final boolean updateProduct(Product newProduct) {
		// Looks the stored product up by the incoming number; the number itself is never changed
		// by this method.
		final Product product = getProduct(newProduct.getNumber());
		if (product == null) {
			logger.trace("The Product with the ProductNumber '" + newProduct.getNumber() + "' was not found. NO Update executed!");
			return false;
		}

		// Exactly these five fields are copied; anything else carried on newProduct is ignored.
		product.setActive(newProduct.isActive());
		product.setAmount(newProduct.getAmount());
		product.setAmountmin(newProduct.getAmountmin());
		product.setPrice(newProduct.getPrice());
		product.setProductname(newProduct.getProductname());

		final Session session = openSession();
		Transaction transaction = null;

		try {
			transaction = getTransaction(session);
			// The product was loaded in a session that is already closed, so update attaches it to
			// this new session to write it.
			session.update(product);
			if (globalTransaction == null) {
				transaction.commit();
			}
			session.flush();
			logger.trace("Updated the product '" + product + "' sucessfully");
		} catch (final HibernateException e) {
			if (transaction != null && globalTransaction == null) {
				transaction.rollback();
				logger.trace("Roll back transaction due an internal error");
			}
			logger.error("Failed to update the product '" + product + "'.", e);
			return false;
		} finally {
			session.close();
		}

		return true;
	}

	@Override
	public final boolean updateStock(int productNumber, int newStock) {
		if (productNumber <= 0) {
			return false;
		}

		final Product product = getProduct(productNumber);
		if (product == null) {
			return false;
		}
		product.setAmount(newStock);
		logger.trace("Updated the product '" + product + "' stock amount to '" + newStock + "' sucessfully");
		return updateProduct(product);
	}

	@Override
	public final boolean updateStockOrder(StockOrder stockOrder) {
		final Session session = openSession();
		Transaction transaction = null;

		try {
			transaction = getTransaction(session);
			session.update(stockOrder);
			if (globalTransaction == null) {
				transaction.commit();
			}
			session.flush();
			logger.trace("Updated the StockOrder '" + stockOrder + "' sucessfully");
		} catch (final HibernateException e) {
			if (transaction != null && globalTransaction == null) {
				transaction.rollback();
				logger.trace("Roll back transaction due an internal error");
			}
			logger.error("Failed to update the StockOrder '" + stockOrder + "'.", e);
			return false;
		} finally {
			session.close();
		}

		return true;
	}
}
