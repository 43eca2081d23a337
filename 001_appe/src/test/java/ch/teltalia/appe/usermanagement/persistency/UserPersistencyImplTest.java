/*
 * Exercises UserPersistencyImpl. Adding a user fills its generated id. The user is then found by
 * id, by login, in the full list and through a UserFilter, and is updated and deleted. The
 * deletion test also uses AddressPersistencyImpl, plus a raw orders row written through TestData.
 * It shows that deleting by login removes the user's addresses, and that deleting a user an order
 * refers to is refused. newUser is package-visible so AddressPersistencyImplTest builds its users
 * the same way.
 */
package ch.teltalia.appe.usermanagement.persistency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.teltalia.appe.order.persistency.OrderPersistencyImpl;
import ch.teltalia.appe.persistency.TestData;
import ch.teltalia.appe.usermanagement.filter.UserFilter;
import ch.teltalia.appe.usermanagement.model.Address;
import ch.teltalia.appe.usermanagement.model.AddressType;
import ch.teltalia.appe.usermanagement.model.User;

import java.util.List;

import org.junit.Test;

public class UserPersistencyImplTest {

    private final UserPersistencyImpl users = new UserPersistencyImpl();

    /**
     * Builds an unsaved user with surname Muster; its id stays 0 until addUser fills it.
     */
    static User newUser(final String login, final String prename, final String role) {
        final User user = new User();
        user.setLogin(login);
        user.setPrename(prename);
        user.setSurname("Muster");
        user.setRole(role);
        return user;
    }

    @Test
    public void addGetUpdateAndDeleteById() {
        final User user = newUser("umuster", "Ursula", "customer");
        assertTrue(this.users.addUser(user));
        assertTrue(user.getId() > 0);

        assertEquals("umuster", this.users.getUser(user.getId()).getLogin());
        assertEquals(user.getId(), this.users.getUser("umuster").getId());
        assertTrue(this.users.getUsers().stream().anyMatch(u -> u.getId() == user.getId()));
        assertTrue(this.users.userExists(user.getId()));
        // A copy with the same login but no id, prename or role still counts as existing.
        final User byLogin = newUser("umuster", null, null);
        assertTrue(this.users.userExists(byLogin));

        user.setSurname("Meier");
        assertTrue(this.users.updateUser(user));
        assertEquals("Meier", this.users.getUser(user.getId()).getSurname());

        assertTrue(this.users.deleteUser(user.getId()));
        assertNull(this.users.getUser(user.getId()));
        assertFalse(this.users.userExists(user.getId()));
    }

    @Test
    public void filterMatchesWildcardsAndAllCriteria() {
        // The three users are arranged so that each added criterion drops users. "fh%" matches
        // fhuber and fhauser, then Fritz keeps only fhuber, and then customer removes it, since
        // fhuber is an admin.
        this.users.addUser(newUser("fhuber", "Fritz", "admin"));
        this.users.addUser(newUser("fhauser", "Franz", "customer"));
        this.users.addUser(newUser("xhuber", "Fritz", "customer"));

        final UserFilter filter = new UserFilter();
        // % acts as a wildcard, so "fh%" matches logins beginning with fh.
        filter.setLogin("fh%");
        assertEquals(2, this.users.getUsers(filter).size());

        filter.setPrename("Fritz");
        final List<User> found = this.users.getUsers(filter);
        assertEquals(1, found.size());
        assertEquals("fhuber", found.get(0).getLogin());

        filter.setRole("customer");
        assertTrue(this.users.getUsers(filter).isEmpty());
    }

    @Test
    public void deleteByLoginRemovesTheAddresses() throws Exception {
        final User user = newUser("dmuster", "Doris", "customer");
        this.users.addUser(user);
        final Address address = new Address();
        address.setType(AddressType.HOME);
        final AddressPersistencyImpl addresses = new AddressPersistencyImpl();
        assertTrue(addresses.addAddress(user.getId(), address));

        // Deleting by login must also remove the user's addresses; a second delete of the same
        // login reports false.
        assertTrue(this.users.deleteUser("dmuster"));
        assertNull(this.users.getUser("dmuster"));
        assertFalse(addresses.addressExists(address));
        assertFalse(this.users.deleteUser("dmuster"));

        // A user with an order is not deleted, and keeps the addresses.
        final User customer = newUser("kmuster", "Karl", "customer");
        this.users.addUser(customer);
        final Address home = new Address();
        home.setType(AddressType.HOME);
        assertTrue(addresses.addAddress(customer.getId(), home));
        // The raw order row refers to the customer's id and takes its number from
        // getNextOrderNumber, so it follows the order numbers already stored.
        TestData.execute("insert into orders (number, customerid) values (?, ?)",
                new OrderPersistencyImpl().getNextOrderNumber(), customer.getId());
        assertFalse(this.users.deleteUser(customer.getId()));
        assertTrue(addresses.addressExists(home));
    }
}
