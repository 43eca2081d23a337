/*
 * Stores and reads user addresses through Hibernate, and each call opens and closes its own
 * session. Writes get a transaction from the inherited getTransaction and commit or roll back only
 * when no global transaction is set, so an enclosing transaction keeps control. Adding an address
 * first checks, through a shared user persistency, that the user exists, and for a HOME address
 * that the user has none yet. Deletion looks the address up first and refuses HOME addresses.
 * Write failures are logged and returned as false, except the multiple home addresses case, which
 * is thrown.
 */
package ch.teltalia.appe.usermanagement.persistency;

import ch.teltalia.appe.persistency.Persistency;
import ch.teltalia.appe.usermanagement.exception.MultipleHomeAddressesException;
import ch.teltalia.appe.usermanagement.model.Address;
import ch.teltalia.appe.usermanagement.model.AddressType;
import ch.teltalia.appe.usermanagement.model.User;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

public final class AddressPersistencyImpl extends Persistency implements AddressPersistency {

    /**
     * Persistency for the class User
     */
    private static final UserPersistencyImpl USERPERSISTENCY = new UserPersistencyImpl();

    /**
     * Default Constructor.
     * <p>
     * Used for hibernate configuration.
     */
    public AddressPersistencyImpl() {
        // Hibernate configuration
        super("AccountingData");
    }

    @Override
    public boolean addAddress(final int userId, final Address address) throws MultipleHomeAddressesException {
        Transaction transaction = null;
        // An unknown user id is rejected before any session is opened, so nothing is written and
        // false is returned.
        if (!AddressPersistencyImpl.USERPERSISTENCY.userExists(userId)) {
            logger.error("Addresse konnte nicht hinzugef\u00fcgt werden, da kein Benutzer mit der Id '" + userId
                    + "' existiert.");
            return false;
        }
        final Session session = this.openSession();
        try {
            // Only HOME addresses are counted, and the HQL compares the type column with the
            // enum's ordinal, so this check works only if the type is stored as that ordinal. For
            // example, a user who already has one HOME row gives count 1 and gets the exception.
            if (address.getType() == AddressType.HOME) {
                final Long count = (Long) session.createQuery(
                        "select count(*) from " + Address.class.getName() + " where type = "
                                + AddressType.HOME.ordinal() + " AND " + "userid = " + userId).uniqueResult();
                if (count.intValue() > 0) {
                    throw new MultipleHomeAddressesException();
                }
            }
            // Obtained only after the home check has passed; while it is still null the generic
            // catch skips the rollback.
            transaction = this.getTransaction(session);
            // A new User that holds only the id links the address to its owner without loading the
            // user.
            final User addressUser = new User();
            addressUser.setId(userId);
            address.setUser(addressUser);
            // save returns the generated identifier, which is copied back so the caller's object
            // carries its new id.
            address.setId((Integer) session.save(address));
            // When a global transaction is active, committing is left to whoever owns it.
            if (globalTransaction == null) {
                transaction.commit();
            }
            logger.trace("Persisted a new address '" + address + "' successfully");
            session.flush();
        } catch (final MultipleHomeAddressesException ex) {
            // The declared exception reaches the caller; nothing has been written yet.
            throw ex;
        } catch (final Exception ex) {
            // Only a transaction this method owns is rolled back; a global one is left for its
            // owner to end.
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to save the address '" + address + "'.", ex);
            // Other failures are logged and reported as false instead of being thrown.
            return false;
        } finally {
            session.close();
        }
        return true;
    }

    @Override
    public boolean addressExists(final Address address) {
        // Null addresses and non-positive ids answer false without touching the database.
        if (address == null) {
            return false;
        }
        if (address.getId() <= 0) {
            return false;
        }
        final Session session = this.openSession();
        try {
            // The query yields 1 for a matching row and null for none, so existence reduces to a
            // null test.
            final Query query = session.createQuery("select 1 from Address t where t.id = :id");
            query.setInteger("id", address.getId());
            final boolean exists = query.uniqueResult() != null;

            logger.trace("Check for address '" + address + "' existency: " + exists);
            return exists;
        } finally {
            session.close();
        }
    }

    @Override
    public boolean deleteAddress(final int id) {
        Transaction transaction = null;
        // getAddress opens and closes its own session, so the lookup and the delete run in
        // separate sessions.
        final Address address = this.getAddress(id);
        if (address == null) {
            return false;
        }
        // HOME addresses are never deleted here; the call returns false for them, just as it does
        // for an unknown id.
        if (address.getType() == AddressType.HOME) {
            return false;
        }
        final Session session = this.openSession();
        try {
            transaction = this.getTransaction(session);
            final String hql = "delete from " + Address.class.getName() + " where id= :id";
            session.createQuery(hql).setInteger("id", id).executeUpdate();
            if (globalTransaction == null) {
                transaction.commit();
            }
            session.flush();
            logger.trace("Deleted the address with the id '" + id + "' sucessfully");
        } catch (final HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to update the address with the id '" + id + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }

    @Override
    public Address getAddress(final int id) {
        // Ids of zero or below return null without a query.
        if (id <= 0) {
            return null;
        }
        final Session session = this.openSession();
        try {

            final Criteria criteria = session.createCriteria(Address.class);
            criteria.add(Restrictions.eq("id", id));
            // uniqueResult gives null when no row matches; the returned entity is detached once
            // the session closes.
            final Address address = (Address) criteria.uniqueResult();

            logger.trace("Fetched the address '" + address + "' sucessfully");
            return address;
        } finally {
            session.close();
        }
    }

    @Override
    public ArrayList<Address> getUserAddresses(final int userId) {
        // A non-positive user id yields null, while a valid id with no addresses yields an empty
        // list.
        if (userId <= 0) {
            return null;
        }
        final ArrayList<Address> addresses = new ArrayList<Address>();
        final Session session = this.openSession();
        try {

            final Criteria criteria = session.createCriteria(Address.class);
            // Filters on the id of the associated user property.
            criteria.add(Restrictions.eq("user.id", userId));
            final List fetchedAddresses = criteria.list();
            // Copies the raw Hibernate list into a typed ArrayList, which the covariant return
            // type exposes.
            for (final Object address : fetchedAddresses) {
                addresses.add((Address) address);
            }
            logger.trace("Fetched " + addresses.size() + " addresses sucessfully");
        } finally {
            session.close();
        }

        return addresses;
    }

    @Override
    public boolean updateAddress(final Address address) {
        final Session session = this.openSession();
        Transaction transaction = null;

        try {
            transaction = this.getTransaction(session);
            // update reattaches the passed object to this session so that its state is written on
            // flush or commit.
            session.update(address);
            if (globalTransaction == null) {
                transaction.commit();
            }
            session.flush();
            logger.trace("Updated the address '" + address + "' sucessfully");
        } catch (final HibernateException e) {
            if ((transaction != null) && (globalTransaction == null)) {
                transaction.rollback();
                logger.trace("Roll back transaction due an internal error");
            }
            logger.error("Failed to update the address '" + address + "'.", e);
            return false;
        } finally {
            session.close();
        }
        return true;
    }
}
