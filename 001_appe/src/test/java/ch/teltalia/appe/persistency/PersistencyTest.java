/*
 * Checks the global transaction of a persistence instance, using UserPersistencyImpl and addUser
 * as the writes. A test starts a transaction, then commits or rolls back. Commit and rollback
 * report false when no transaction is open. The tests use distinct logins so their stored users do
 * not collide.
 */
package ch.teltalia.appe.persistency;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.teltalia.appe.usermanagement.model.User;
import ch.teltalia.appe.usermanagement.persistency.UserPersistencyImpl;

import org.junit.Test;

public class PersistencyTest {

    private final UserPersistencyImpl users = new UserPersistencyImpl();

    private void addUsers(final String... logins) {
        for (final String login : logins) {
            final User user = new User();
            user.setLogin(login);
            assertTrue(this.users.addUser(user));
        }
    }

    @Test
    public void commitKeepsEveryWrite() {
        assertTrue(this.users.startGlobalTransaction());
        // A second start while one is open is refused with false, so transactions do not nest.
        assertFalse(this.users.startGlobalTransaction());
        addUsers("gcommit1", "gcommit2");
        assertTrue(this.users.commitGlobalTransaction());
        assertNotNull(this.users.getUser("gcommit1"));
        assertNotNull(this.users.getUser("gcommit2"));
    }

    @Test
    public void rollbackDropsEveryWrite() {
        assertTrue(this.users.startGlobalTransaction());
        addUsers("grollback1", "grollback2");
        // A write of another instance in between commits only itself.
        final User other = new User();
        other.setLogin("gother");
        assertTrue(new UserPersistencyImpl().addUser(other));
        // Rollback must discard both users added after the start, yet keep gother, whose write did
        // not belong to this transaction.
        assertTrue(this.users.rollbackGlobalTransaction());
        assertNull(this.users.getUser("grollback1"));
        assertNull(this.users.getUser("grollback2"));
        assertNotNull(this.users.getUser("gother"));
    }

    @Test
    public void commitAndRollbackNeedAnOpenTransaction() {
        // A new test instance has no open transaction, so both calls report false.
        assertFalse(this.users.commitGlobalTransaction());
        assertFalse(this.users.rollbackGlobalTransaction());
    }
}
