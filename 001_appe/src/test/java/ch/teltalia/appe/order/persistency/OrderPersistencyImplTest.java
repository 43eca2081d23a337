/*
 * Exercises OrderPersistencyImpl on the configured database. Each test creates customers and
 * orders through the persistence classes. Where no public call exists, it inserts positions and
 * bills with raw SQL via TestData, then checks reads, updates and deletes. createOrder must run
 * before any raw insert, since those rows use the order's generated id as orderid. Each test uses
 * its own customer logins.
 */
package ch.teltalia.appe.order.persistency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.teltalia.appe.order.model.Bill;
import ch.teltalia.appe.order.model.BillState;
import ch.teltalia.appe.order.model.Order;
import ch.teltalia.appe.order.model.OrderState;
import ch.teltalia.appe.persistency.TestData;
import ch.teltalia.appe.usermanagement.model.User;
import ch.teltalia.appe.usermanagement.persistency.UserPersistencyImpl;

import java.util.List;

import org.junit.Test;

public class OrderPersistencyImplTest {

    private final OrderPersistencyImpl orders = new OrderPersistencyImpl();

    /**
     * Stores the customer first so the order can refer to it, then takes the next order number and
     * creates an open order; createOrder must fill in the order's id.
     */
    private Order createOrder(final String customerLogin) {
        final User customer = new User();
        customer.setLogin(customerLogin);
        new UserPersistencyImpl().addUser(customer);
        final Order order = new Order();
        order.setNumber(this.orders.getNextOrderNumber());
        order.setOrderState(OrderState.OPEN);
        order.setCustomer(customer);
        assertTrue(this.orders.createOrder(order));
        return order;
    }

    @Test
    public void createGetUpdateAndList() {
        final Order order = createOrder("ocustomer");
        assertTrue(order.getId() > 0);
        // The next number must be one past the number just used; for example, after creating order
        // 5 it gives 6.
        assertEquals(order.getNumber() + 1, this.orders.getNextOrderNumber());

        final Order stored = this.orders.getOrder(order.getNumber());
        assertEquals("ocustomer", stored.getCustomer().getLogin());
        assertEquals(OrderState.OPEN, stored.getOrderState());
        assertTrue(this.orders.orderExists(order.getNumber()));
        assertTrue(this.orders.getOrders().stream().anyMatch(o -> o.getNumber() == order.getNumber()));

        stored.setOrderState(OrderState.DELIVERED);
        assertTrue(this.orders.updateOrder(stored));
        assertEquals(OrderState.DELIVERED, this.orders.getOrder(order.getNumber()).getOrderState());
    }

    @Test
    public void deleteByNumberRemovesThePositions() throws Exception {
        final Order order = createOrder("dcustomer");
        // The position is written with raw SQL against the order's id; getOrder must then load it
        // into the order's position list.
        TestData.execute("insert into orderposition (orderid) values (?)", order.getId());
        assertEquals(1, this.orders.getOrder(order.getNumber()).getOrderPositions().size());

        // Deleting by number must also remove the order's positions; a second delete of the same
        // number finds nothing and reports false.
        assertTrue(this.orders.deleteOrderByNumber(order.getNumber()));
        assertFalse(this.orders.orderExists(order.getNumber()));
        assertEquals(0, TestData.queryNumber("select count(*) from orderposition where orderid = ?", order.getId()));
        assertFalse(this.orders.deleteOrderByNumber(order.getNumber()));
    }

    @Test
    public void billsOfAnOrderAndAllBills() throws Exception {
        final Order order = createOrder("bcustomer");
        final Order other = createOrder("bother");
        final String insert = "insert into bill (orderid, state, dunningCosts) values (?, ?, 0)";
        // The bill state is stored as the enum ordinal. Two bills go to order and one to other, so
        // reading by order's number must give exactly two.
        TestData.execute(insert, order.getId(), BillState.OPEN.ordinal());
        TestData.execute(insert, order.getId(), BillState.PAID.ordinal());
        TestData.execute(insert, other.getId(), BillState.OPEN.ordinal());

        final List<Bill> bills = this.orders.getBillFromOrder(order.getNumber());
        assertEquals(2, bills.size());
        assertEquals(order.getNumber(), bills.get(0).getOrder().getNumber());
        assertEquals(2, this.orders.getOrder(order.getNumber()).getBills().size());
        // Checked as at least three rather than equal, as the table may hold bills beyond the
        // three inserted here.
        assertTrue(this.orders.getBills().size() >= 3);
        // Order number 0 matches no order and gives null, not an empty list.
        assertNull(this.orders.getBillFromOrder(0));

        // An order with bills is not deleted, and keeps its positions.
        TestData.execute("insert into orderposition (orderid) values (?)", order.getId());
        // deleteOrder takes the generated id, unlike deleteOrderByNumber, which takes the order
        // number.
        assertFalse(this.orders.deleteOrder(order.getId()));
        assertEquals(1, TestData.queryNumber("select count(*) from orderposition where orderid = ?", order.getId()));
    }
}
