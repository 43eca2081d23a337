/*
 * Exercises AddressPersistencyImpl with users stored through UserPersistencyImpl and built by
 * UserPersistencyImplTest.newUser. An address is added for a user id and must get a generated id.
 * It is then read alone or per user, changed and deleted. The second test covers the refusals: an
 * unknown user id, a second home address and deleting a home address. A second home address throws
 * MultipleHomeAddressesException rather than returning false.
 */
package ch.teltalia.appe.usermanagement.persistency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ch.teltalia.appe.usermanagement.exception.MultipleHomeAddressesException;
import ch.teltalia.appe.usermanagement.model.Address;
import ch.teltalia.appe.usermanagement.model.AddressType;
import ch.teltalia.appe.usermanagement.model.User;

import org.junit.Test;

public class AddressPersistencyImplTest {

    private final AddressPersistencyImpl addresses = new AddressPersistencyImpl();

    private final UserPersistencyImpl users = new UserPersistencyImpl();

    /**
     * Only the type is set; the owning user is given to addAddress by id.
     */
    private static Address newAddress(final AddressType type) {
        final Address address = new Address();
        address.setType(type);
        return address;
    }

    @Test
    public void addGetUpdateAndDelete() throws Exception {
        final User user = UserPersistencyImplTest.newUser("amuster", "Anna", "customer");
        this.users.addUser(user);
        final Address home = newAddress(AddressType.HOME);
        final Address business = newAddress(AddressType.BUSINESS);
        assertTrue(this.addresses.addAddress(user.getId(), home));
        assertTrue(this.addresses.addAddress(user.getId(), business));
        assertTrue(home.getId() > 0);

        assertTrue(this.addresses.addressExists(business));
        // getAddress must load the owning user, whose login shows the address is tied to the right
        // id.
        assertEquals("amuster", this.addresses.getAddress(home.getId()).getUser().getLogin());
        assertEquals(2, this.addresses.getUserAddresses(user.getId()).size());

        business.setType(AddressType.VACATION);
        assertTrue(this.addresses.updateAddress(business));
        assertEquals(AddressType.VACATION, this.addresses.getAddress(business.getId()).getType());

        // A non-home address can be deleted; only deleting the home address is refused, as the
        // other test shows.
        assertTrue(this.addresses.deleteAddress(business.getId()));
        assertFalse(this.addresses.addressExists(business));
    }

    @Test
    public void refusesUnknownUserSecondHomeAndDeletingHome() throws Exception {
        // Integer.MAX_VALUE serves as a user id that no stored user has, so the add reports false.
        assertFalse(this.addresses.addAddress(Integer.MAX_VALUE, newAddress(AddressType.BUSINESS)));

        final User user = UserPersistencyImplTest.newUser("hmuster", "Hans", "customer");
        this.users.addUser(user);
        final Address home = newAddress(AddressType.HOME);
        assertTrue(this.addresses.addAddress(user.getId(), home));
        try {
            this.addresses.addAddress(user.getId(), newAddress(AddressType.HOME));
            fail();
        } catch (final MultipleHomeAddressesException expected) {
            // the second home address is refused
        }
        // The refused home address must leave no row behind, so the user still has exactly one
        // address.
        assertEquals(1, this.addresses.getUserAddresses(user.getId()).size());

        // Deleting the user's home address is refused, and the address stays stored.
        assertFalse(this.addresses.deleteAddress(home.getId()));
        assertTrue(this.addresses.addressExists(home));
    }
}
