/*
 * Stores, reads and deletes orders (and, through private helpers, bills and order positions) with
 * Hibernate sessions from the Persistency base class. Each write opens a session, gets a
 * transaction from getTransaction (the caller's global transaction if one is active, otherwise a
 * fresh one), commits only when no global transaction is active, and closes the session in
 * finally. Reads open a session, run one Criteria or HQL query and close it again, so returned
 * entities are no longer attached to a session. deleteOrder chains deleteOrderPositions and the
 * order delete and wraps them in a global transaction of its own when the caller has none.
 */
package ch.teltalia.appe.order.persistency;

import ch.teltalia.appe.order.model.Bill;
import ch.teltalia.appe.order.model.Order;
import ch.teltalia.appe.order.model.OrderPosition;
import ch.teltalia.appe.persistency.Persistency;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;

/**
 * Hibernate implementation of OrderPersistency; it shares globalTransaction and the static
 * sessionFactory with the other Persistency subclasses through the base class.
 */
public class OrderPersistencyImpl extends Persistency implements OrderPersistency {

    /**
     * Initialisiert einen Persistenzlayer für {@link ch.teltalia.appe.order.model.Order}s
     */
    public OrderPersistencyImpl() {
        // The base constructor builds the static sessionFactory only if none exists yet, so only
        // the first Persistency created reads the Hibernate configuration.
        super("OrderData");
    }

    @Override
    public final boolean createOrder(final Order order) {
        Session session = openSession();
        Transaction transaction = null;

        try {
            transaction = getTransaction(session);
            // save returns the generated identifier; it is cast to Integer and written back, so
            // the caller's Order carries its new id afterwards.
            order.setId((Integer) session.save(order));

            // With a global transaction active, the commit is left to commitGlobalTransaction, and
            // the insert stays invisible to other sessions until then.
            if (globalTransaction == null) {
                transaction.commit();
            }

            logger.trace("Persisted a new OrderID '" + order.getId() + ", OrderNumber: " + order.getNumber() + " successfully");
            session.flush();
        } catch (HibernateException e) {
            // Only a transaction begun here is rolled back; a failed write inside a global
            // transaction just returns false and leaves the rollback to the caller.
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to save the order '" + order + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }

    @Override
    public final boolean deleteOrder(final int orderId) {
        // Ids of zero or below are rejected without touching the database.
        if (orderId <= 0) {
            return false;
        }
        // Without a global transaction of the caller, positions and order are deleted in one of
        // their own, so the positions stay when the order cannot be deleted.
        final boolean ownTransaction = (globalTransaction == null) && startGlobalTransaction();
        // Opened after the global transaction starts, so openSession hands out a session on the
        // global connection.
        Session session = openSession();
        Transaction transaction = null;

        // Delete OrderPositions of order
        if (!deleteOrderPositions(orderId)) {
            // The unused session is closed and any global transaction started here is discarded,
            // so nothing of this call remains.
            session.close();
            if (ownTransaction) {
                rollbackGlobalTransaction();
            }
            return false;
        }

        try {
            transaction = getTransaction(session);
            String hql = "delete from " + Order.class.getName() + " where id= :id";
            // Bulk HQL delete; the affected row count is ignored, so an id with no row still ends
            // in true.
            session.createQuery(hql).setInteger("id", orderId).executeUpdate();

            // Inside the global transaction started at 152 this is skipped; both deletes are
            // committed together at 188.
            if (globalTransaction == null) {
                transaction.commit();
            }
            session.flush();
            logger.trace("Deleted the order with the id '" + orderId + "' sucessfully");
        } catch (HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            if (ownTransaction) {
                rollbackGlobalTransaction();
            }
            logger.error("Failed to delete the order with the id '" + orderId + "'.", e);
            return false;
        } finally {
            session.close();
        }
        // Example: with a caller's global transaction, ownTransaction is false and true is
        // returned uncommitted; with its own transaction, the result is whether the commit of both
        // deletes succeeded.
        return !ownTransaction || commitGlobalTransaction();
    }

    @Override
    public final boolean deleteOrderByNumber(final int orderNumber) {
        // getOrder returns null both for unknown numbers and for numbers of zero or below, and
        // both cases end here with false.
        Order order = getOrder(orderNumber);
        if (order == null) {
            logger.error("Failed to delete the order with the orderNumber '" + orderNumber + "'. OrderNumber not found!");
            return false;
        }
        return deleteOrder(order.getId());
    }

    /**
     * Gibt alle Bills einer bestimmten Order zurück
     * 
     * @param orderNumber
     *            Ordernumber der Order
     * @return Alle Bills einer Order mit der entsprechenden Ordernummer oder null falls diese nicht existiert
     */
    public final List<Bill> getBillFromOrder(final int orderNumber) {
        // Numbers of zero or below yield null, while a valid number with no bills yields an empty
        // list.
        if (orderNumber <= 0) {
            return null;
        }
        Session session = openSession();
        List<Bill> bills = new ArrayList<>();
        try {

            // Every bill is loaded and filtered in Java by the number of its order, so the cost
            // grows with the whole bill table.
            Criteria criteria = session.createCriteria(Bill.class);
            List fetchedBills = criteria.list();

            for (Object bill : fetchedBills) {
                if (((Bill) bill).getOrder().getNumber() == orderNumber) {
                    bills.add((Bill) bill);
                }
            }

            logger.trace("Fetched " + bills.size() + " bills for the OrderNumber '" + orderNumber + "' sucessfully");
            // Returned from inside try; the finally block still closes the session after the list
            // has been built.
            return bills;
        } finally {
            session.close();
        }
    }

    /**
     * Gibt alle Bills, welche in der Datenbank persistiert sind als List zurück
     * 
     * @return List aller Bills als List. Die Liste ist nie null, aber unter Umständen leer.
     */
    public final List<Bill> getBills() {
        Session session = openSession();
        ArrayList<Bill> bills = new ArrayList<>();
        try {

            // No restriction is added, so the list holds every persisted bill.
            Criteria criteria = session.createCriteria(Bill.class);
            List fetchedBills = criteria.list();

            for (Object bill : fetchedBills) {
                bills.add((Bill) bill);
            }

            logger.trace("Fetched " + bills.size() + " bills sucessfully");
        } finally {
            session.close();
        }
        return bills;
    }

    @Override
    public final int getNextOrderNumber() {
        // Starting at 0 makes an empty order table yield 1.
        int currentNumber = 0;
        Session session = openSession();

        try {
            Criteria criteria = session.createCriteria(Order.class);
            // The order with the highest id is taken, not the one with the highest number; e.g. if
            // the highest id is 7 and that order has number 12, the result is 13.
            criteria.addOrder(Property.forName("id").desc());
            criteria.setMaxResults(1);
            Order order = (Order) criteria.uniqueResult();

            if (order == null) {
                currentNumber = 0;
            } else {
                currentNumber = order.getNumber();
            }
        } finally {
            session.close();
        }
        return currentNumber + 1;
    }

    @Override
    public final Order getOrder(final int orderNumber) {
        if (orderNumber <= 0) {
            return null;
        }
        Session session = openSession();

        try {
            Criteria criteria = session.createCriteria(Order.class);
            // uniqueResult throws a Hibernate exception if more than one order has this number; it
            // is not caught here and reaches the caller.
            criteria.add(Restrictions.eq("number", orderNumber));

            Order order = (Order) criteria.uniqueResult();

            if (order != null) {
                logger.trace("Fetched the order '" + order + "' sucessfully");
            } else {
                logger.warn("Order '" + orderNumber + "' does not exists!");
            }
            // The session closes in finally, so the caller receives a detached Order.
            return order;
        } finally {
            session.close();
        }
    }

    @Override
    public final List<Order> getOrders() {
        Session session = openSession();

        List<Order> orders = new ArrayList<>();
        try {
            Criteria criteria = session.createCriteria(Order.class);
            // criteria.list() returns a raw List, so each element is cast to Order on copy.
            List fetchedOrders = criteria.list();

            for (Object order : fetchedOrders) {
                orders.add((Order) order);
            }

            logger.trace("Fetched " + orders.size() + " orders sucessfully");
        } finally {
            session.close();
        }
        return orders;
    }

    @Override
    public final boolean orderExists(final int orderNumber) {
        if (orderNumber <= 0) {
            return false;
        }
        Session session = openSession();
        try {
            // Selecting the constant 1 avoids loading the entity; uniqueResult is null when no
            // order has the number.
            Query query = session.createQuery("select 1 from Order t where t.number = :id");
            query.setInteger("id", orderNumber);
            boolean exists = query.uniqueResult() != null;
            logger.trace("Check for order with the ordernumber '" + orderNumber + "' existency: " + exists);
            return exists;
        } finally {
            session.close();
        }
    }

    @Override
    public final boolean updateOrder(final Order order) {
        Session session = openSession();
        Transaction transaction = null;

        try {
            transaction = getTransaction(session);
            // update attaches the given object to this session and writes its state under its
            // existing id.
            session.update(order);

            if (globalTransaction == null) {
                transaction.commit();
            }
            session.flush();
            logger.trace("Updated the order '" + order + "' sucessfully");
        } catch (HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to update the order '" + order + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }

    /**
     * Same save pattern as createOrder, applied to a Bill; the generated id is written back into
     * the bill.
     */
    private boolean addBill(final Bill bill) {
        Session session = openSession();
        Transaction transaction = null;

        try {
            transaction = getTransaction(session);
            bill.setId((Integer) session.save(bill));

            if (globalTransaction == null) {
                transaction.commit();
            }

            logger.trace("Persisted a new bill '" + bill + "' successfully");
            session.flush();
        } catch (HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to save the bill '" + bill + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }

    /**
     * Same save pattern as createOrder, applied to an OrderPosition.
     */
    private boolean addPosition(final OrderPosition orderPosition) {
        Session session = openSession();
        Transaction transaction = null;

        try {
            transaction = getTransaction(session);
            orderPosition.setId((Integer) session.save(orderPosition));

            if (globalTransaction == null) {
                transaction.commit();
            }

            logger.trace("Persisted a new orderPosition '" + orderPosition + "' successfully");
            session.flush();
        } catch (HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to save the orderPosition '" + orderPosition + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }

    /**
     * Deletes one bill by id with the same commit and rollback rules as deleteOrder's inner
     * delete.
     */
    private boolean deleteBill(final int billId) {
        if (billId <= 0) {
            return false;
        }
        Session session = openSession();
        Transaction transaction = null;

        try {
            transaction = getTransaction(session);
            String hql = "delete from " + Bill.class.getName() + " where id= :id";
            session.createQuery(hql).setInteger("id", billId).executeUpdate();

            if (globalTransaction == null) {
                transaction.commit();
            }
            session.flush();
            logger.trace("Deleted the bill with the id '" + billId + "' sucessfully");
        } catch (HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to delete the bill with the id '" + billId + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }

    /**
     * Removes every position whose orderid matches; when none match, executeUpdate affects zero
     * rows and the method still returns true, so orders without positions can be deleted.
     */
    private boolean deleteOrderPositions(final int orderId) {
        Session session = openSession();
        Transaction transaction = null;

        try {
            transaction = getTransaction(session);
            String hql = "delete from " + OrderPosition.class.getName() + " where orderid= :orderid";
            session.createQuery(hql).setInteger("orderid", orderId).executeUpdate();

            if (globalTransaction == null) {
                transaction.commit();
            }
            session.flush();
            logger.trace("Deleted all order-positions of the order with the id '" + orderId + "' sucessfully");
        } catch (HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to delete the order-positions of the order with the id '" + orderId + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }

    /**
     * Deletes a single position by its own id; ids of zero or below return false without a query.
     */
    private boolean deletePosition(final int orderPositionId) {
        if (orderPositionId <= 0) {
            return false;
        }
        Session session = openSession();
        Transaction transaction = null;

        try {
            transaction = getTransaction(session);
            String hql = "delete from " + OrderPosition.class.getName() + " where id= :id";
            session.createQuery(hql).setInteger("id", orderPositionId).executeUpdate();

            if (globalTransaction == null) {
                transaction.commit();
            }
            session.flush();
            logger.trace("Deleted the OrderPosition with the id '" + orderPositionId + "' sucessfully");
        } catch (HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to delete the OrderPosition with the id '" + orderPositionId + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }

    /**
     * Writes a detached bill back under its existing id, committing only outside a global
     * transaction.
     */
    private boolean updateBill(final Bill bill) {
        Session session = openSession();
        Transaction transaction = null;

        try {
            transaction = getTransaction(session);
            session.update(bill);

            if (globalTransaction == null) {
                transaction.commit();
            }
            session.flush();
            logger.trace("Updated the bill '" + bill + "' sucessfully");
        } catch (HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to update the bill '" + bill + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }

    /**
     * Writes a detached position back under its existing id, committing only outside a global
     * transaction.
     */
    private boolean updatePosition(final OrderPosition orderPosition) {
        Session session = openSession();
        Transaction transaction = null;

        try {
            transaction = getTransaction(session);
            session.update(orderPosition);

            if (globalTransaction == null) {
                transaction.commit();
            }
            session.flush();
            logger.trace("Updated the orderPosition '" + orderPosition + "' sucessfully");
        } catch (HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to update the orderPosition '" + orderPosition + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }
}
