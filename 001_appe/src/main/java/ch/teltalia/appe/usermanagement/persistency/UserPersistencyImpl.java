/*
 * Stores, reads, updates and deletes User records, and deletes their Address records, through
 * Hibernate sessions from the Persistency base class. Each method opens its own session and closes
 * it in a finally block, so no session outlives a call. Writing methods take a transaction from
 * getTransaction and commit it themselves only while globalTransaction is null; when it is set,
 * commit or rollback is left to whoever holds it. Write failures are caught as HibernateException,
 * logged and reported as false, while the read methods let such exceptions reach the caller.
 * Deleting a user removes the addresses matched by its id first.
 */
package ch.teltalia.appe.usermanagement.persistency;

import ch.teltalia.appe.persistency.Persistency;
import ch.teltalia.appe.usermanagement.filter.UserFilter;
import ch.teltalia.appe.usermanagement.model.Address;
import ch.teltalia.appe.usermanagement.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * Access to the user persistency (database).
 *
 */
public class UserPersistencyImpl extends Persistency implements UserPersistency {

    /**
     * Creates a new instance of this class.
     */
    public UserPersistencyImpl() {
        super("UserManagementData");
    }

    @Override
    public final boolean addUser(final User user) {

        Session session = this.openSession();
        Transaction transaction = null;
        try {

            transaction = this.getTransaction(session);
            // save returns the generated identifier, which is cast to Integer and written back to
            // the user so the caller sees the new id without reloading.
            user.setId((Integer) session.save(user));

            // Commits only without a global transaction; inside one, the save stays pending until
            // that transaction is committed.
            if (this.globalTransaction == null) {
                transaction.commit();
            }

            logger.trace("Persisted a new user '" + user + "' successfully");

            session.flush();

        } catch (HibernateException e) {
            // Rolls back only a transaction this method would have committed itself; a global
            // transaction is left for its holder to roll back.
            if (transaction != null && this.globalTransaction == null) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to save the user '" + user + "'.", e);
            // The exception is not rethrown, so false is the caller's only sign that the save
            // failed.
            return false;
        } finally {
            session.close();
        }

        return true;
    }

    @Override
    public final boolean deleteUser(final int id) {

        // Without a global transaction of the caller, addresses and user are deleted in one of
        // their own, so the addresses stay when the user cannot be deleted.
        final boolean ownTransaction = this.globalTransaction == null
                && this.startGlobalTransaction();
        Session session = this.openSession();
        Transaction transaction = null;

        // Addresses are deleted first, in their own session, and the user is kept if that fails.
        if (!this.deleteUserAddresses(id)) {
            // The session opened above is not used on this path, so it is closed before returning.
            session.close();
            // Only a global transaction started by this call is rolled back; a caller's is left
            // untouched.
            if (ownTransaction) {
                this.rollbackGlobalTransaction();
            }
            return false;
        }

        try {
            transaction = this.getTransaction(session);

            String hql = "delete from " + User.class.getName()
                    + " where id= :id";
            // executeUpdate runs a bulk HQL delete without loading the entity; an id with no row
            // deletes nothing and still counts as success.
            session.createQuery(hql).setInteger("id", id).executeUpdate();

            if (this.globalTransaction == null) {
                transaction.commit();
            }

            session.flush();
            logger.trace("Deleted the user with the id '" + id
                    + "' sucessfully");

        } catch (HibernateException e) {
            if (transaction != null && this.globalTransaction == null) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            // Rolls back the global transaction started by this call before reporting failure.
            if (ownTransaction) {
                this.rollbackGlobalTransaction();
            }
            logger.error(
                    "Failed to update the user with the id '" + id + "'.", e);
            return false;
        } finally {
            session.close();
        }

        // With its own global transaction the result is that of the commit, so a failing commit
        // reports false; a caller's global transaction is left open and true is returned.
        return !ownTransaction || this.commitGlobalTransaction();
    }

    @Override
    public final boolean deleteUser(final String login) {
        // An unknown, null or empty login gives null here and thus false, without running a
        // delete.
        User user = this.getUser(login);

        if (user == null) {
            return false;
        }

        // Delegates to the id-based delete, so the addresses are removed first on this path too.
        return this.deleteUser(user.getId());
    }

    @Override
    public final boolean deleteUserAddresses(final int userId) {
        Session session = this.openSession();
        Transaction transaction = null;

        try {
            transaction = this.getTransaction(session);

            // Matches addresses through their userid property; a user with no addresses deletes
            // nothing and still returns true.
            String hql = "delete from " + Address.class.getName()
                    + " where userid= :userid";
            session.createQuery(hql).setInteger("userid", userId)
                    .executeUpdate();

            if (this.globalTransaction == null) {
                transaction.commit();
            }

            session.flush();
            logger.trace("Deleted all addresses of the user with the id '"
                    + userId + "' sucessfully");

        } catch (HibernateException e) {
            if (transaction != null && this.globalTransaction == null) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }

            logger.error("Failed to delete the addresses of the user with "
                    + "the id '" + userId + "'.", e);
            return false;
        } finally {
            session.close();
        }

        return true;
    }

    @Override
    public final User getUser(final int id) {

        // Zero or negative ids return null without opening a session, the same result session.get
        // gives for an id with no row.
        if (id <= 0) {
            return null;
        }

        Session session = this.openSession();

        try {
            User user = (User) session.get(User.class, id);
            logger.trace("Fetched the user '" + user + "' sucessfully");
            return user;
        } finally {
            session.close();
        }
    }

    @Override
    public final User getUser(final String login) {
        if (login == null || login.isEmpty()) {
            return null;
        }

        Session session = this.openSession();

        try {
            Criteria criteria = session.createCriteria(User.class);
            criteria.add(Restrictions.eq("login", login));
            // uniqueResult gives null when no user has this login and throws if more than one
            // does; that exception reaches the caller, since only the session is cleaned up here.
            User user = (User) criteria.uniqueResult();
            logger.trace("Fetched the user '" + user + "' sucessfully");
            return user;
        } finally {
            session.close();
        }
    }

    @Override
    public final ArrayList<User> getUsers() {
        // A null filter adds no restrictions, so every user is returned.
        return this.getUsers(null);
    }

    @Override
    public final ArrayList<User> getUsers(final UserFilter filter) {
        Session session = this.openSession();
        ArrayList<User> users = new ArrayList<User>();

        try {
            Criteria criteria = session.createCriteria(User.class);

            // Each map entry becomes one restriction, and Criteria joins them with AND; keys must
            // be User property names. String values use like, so they may carry % or _ wildcards,
            // while other values use equality. Example: login "ad%" and id 3 select users whose
            // login starts with ad and whose id is 3.
            if (filter != null) {
                for (Map.Entry<String, Object> item : filter.getFilter()
                        .entrySet()) {

                    if (item.getValue() instanceof String) {
                        criteria.add(Restrictions.like(item.getKey(),
                                item.getValue()));
                    } else {
                        criteria.add(Restrictions.eq(item.getKey(),
                                item.getValue()));
                    }
                }
            }

            // The raw list is copied element by element into the typed ArrayList; an empty result
            // gives an empty list, never null.
            List fetchedUsers = criteria.list();

            for (Object user : fetchedUsers) {
                users.add((User) user);
            }

            logger.trace("Fetched " + users.size() + " users sucessfully");

        } finally {
            session.close();
        }

        return users;
    }

    @Override
    public final boolean updateUser(final User user) {

        Session session = this.openSession();
        Transaction transaction = null;

        try {
            transaction = this.getTransaction(session);

            // update attaches the given user to this session, so its state is written as an update
            // of the row with its id.
            session.update(user);

            if (this.globalTransaction == null) {
                transaction.commit();
            }

            session.flush();
            logger.trace("Updated the user '" + user + "' sucessfully");
        } catch (HibernateException e) {
            if (transaction != null && this.globalTransaction == null) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to update the user '" + user + "'.", e);
            return false;
        } finally {
            session.close();
        }

        return true;
    }

    @Override
    public final boolean userExists(final int id) {
        // Non-positive ids are answered false without a query.
        if (id <= 0) {
            return false;
        }

        boolean userExists;

        Session session = this.openSession();
        try {
            Query query = session
                    .createQuery("select 1 from User t where t.id = :id");
            query.setInteger("id", id);

            // The query selects the constant 1 for a matching row, so a non-null result means the
            // id exists.
            userExists = (query.uniqueResult() != null);

            logger.trace(
                    "Check for user with the id '" + id + "' existency: "
                            + userExists);
        } finally {
            session.close();
        }

        return userExists;
    }

    @Override
    public final boolean userExists(final User user) {
        if (user == null) {
            return false;
        }

        // Returns false early only when neither key can match: an id of 0 or below and an empty
        // login. With id 0 and login "bob" the query still runs and can match on the login alone.
        if (user.getId() <= 0 && user.getLogin().isEmpty()) {
            return false;
        }

        boolean userExists;

        Session session = this.openSession();
        try {
            Query query = session
                    .createQuery("select 1 from User t where t.id = :id OR t.login = :login");
            // A match on either key counts as existing, so a user with an unused id but a taken
            // login is reported as existing.
            query.setInteger("id", user.getId());
            query.setString("login", user.getLogin());

            userExists = (query.uniqueResult() != null);

            logger.trace(
                    "Check for user '" + user + "' existency: " + userExists);
        } finally {
            session.close();
        }

        return userExists;
    }

}
