package ch.teltalia.appe.persistency;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;
import org.hibernate.service.ServiceRegistry;

/**
 * Persistenzschicht, welche die Funktionalität für das Verwalten von Daten aus der Billingkit-Datenbank zur Verfügung stellt. Alle Persistence-Klassen der
 * einzelnen Services erben von dieser Klasse.
 * 
 */
public abstract class Persistency {

    /**
     * The session factory and registry are static, so all subclasses share one factory. It is
     * built by whichever subclass is constructed first.
     */
    protected static SessionFactory sessionFactory;
    protected static ServiceRegistry serviceRegistry;
    /**
     * The logger is static as well, so each constructor replaces it for every subclass.
     */
    protected static Logger logger;
    /**
     * Each persistence instance has its own global transaction, so starting one on one instance
     * does not affect operations on another.
     */
    protected Transaction globalTransaction;
    /**
     * Session der globalen Transaction. Sie bleibt offen, bis die globale Transaction committed oder zurückgerollt wird.
     */
    private Session globalSession;

    /**
     * Initialisiert eine Persistenzschicht.
     * 
     * @param loggerName
     *            Name des Logger (z.B. Klassenname)
     */
    protected Persistency(final String loggerName) {
        logger = LogManager.getLogger(loggerName);

        if (sessionFactory == null) {
            try {
                Configuration configuration = new Configuration();
                // configure() with no argument loads Hibernate's default configuration resource
                // from the classpath.
                configuration.configure();

                serviceRegistry = new StandardServiceRegistryBuilder().applySettings(configuration.getProperties()).build();
                sessionFactory = configuration.buildSessionFactory(serviceRegistry);
            } catch (Throwable ex) {
                logger.error("Failed to create sessionFactory object", ex);
                // A configuration failure is rethrown as an Error, so it aborts construction
                // instead of leaving a null factory behind.
                throw new ExceptionInInitializerError(ex);
            }
        }
    }

    /**
     * Committed die aktuelle globale Transaction, so dass alle {@link Transaction}s welche mehr als eine Operation auf der Datenbank beinhalten am Stück
     * ausgeführt werden. Die Transactionen welche vor Aktivierung der globalen Transaction erstellt wurden, werden weiterhin einzeln committed.
     * 
     * @return True wenn die globale Transaction committed werden konnte oder False bei einem Fehler
     */
    public final boolean commitGlobalTransaction() {
        if (globalTransaction == null) {
            logger.error("There is not global transaction to commit!");
            return false;
        }
        try {
            globalTransaction.commit();
        } catch (HibernateException ex) {
            logger.error("Cannot commit a global transaction!", ex);
            return false;
        } finally {
            // The fields are cleared even when commit fails, so a new global transaction can always
            // be started afterwards.
            globalTransaction = null;
            globalSession.close();
            globalSession = null;
        }
        return true;
    }

    /**
     * Öffnet eine Session für eine Operation. Ist eine globale Transaction aktiv, teilt die Session deren Verbindung, so dass
     * die Operation in der globalen Transaction läuft.
     * 
     * @return die neue Session
     */
    protected final Session openSession() {
        if (globalSession != null) {
            return globalSession.sessionWithOptions().connection().openSession();
        }
        return sessionFactory.openSession();
    }

    /**
     * Gibt entweder eine neu erstelle Transaction oder, wenn eine globale Transaction aktiv ist diese zurück
     * 
     * @param session
     *            Hibernate session welche für die Transactions verwendet werden soll
     * @return die Transaction
     */
    protected final Transaction getTransaction(final Session session) {
        // While a global transaction is active, callers receive it and must not commit or roll it
        // back themselves.
        if (globalTransaction != null) {
            return globalTransaction;
        }
        return session.beginTransaction();
    }

    /**
     * Rollt die aktuelle globalTransaction zurück so dass die globale Transaction gelöscht wird
     * 
     * @return True wenn eine globale Transaction aktiv war oder False wenn nicht und wenn die Transaction nicht zurückgerollt werden konnte
     */
    public final boolean rollbackGlobalTransaction() {
        if (globalTransaction == null) {
            logger.error("There is not global transaction to roll back!");
            return false;
        }
        try {
            globalTransaction.rollback();
        } catch (HibernateException ex) {
            logger.error("Cannot roll back a global transaction!", ex);
            return false;
        } finally {
            // The fields are cleared even when rollback fails, leaving no global transaction active.
            globalTransaction = null;
            globalSession.close();
            globalSession = null;
        }
        return true;
    }

    /**
     * Startet eine neue globale Transaction, so dass alle {@link Transaction}s welche mehr als eine Operation auf der Datenbank beinhalten am Stück
     * ausgeführt werden. Die Transactionen welche vor Aktivierung der globalen Transaction erstellt wurden, werden weiterhin einzeln committed.
     * 
     * @return True wenn eine neue Transaction gestartet wurde oder False wenn keine Transaction gestartet wurde.
     */
    public final boolean startGlobalTransaction() {
        // Only one global transaction per instance is allowed. It must be committed or rolled back
        // before another can start.
        if (globalTransaction != null) {
            logger.error("Cannot start a new global transaction unless the previous has been commited or roll backed!");
            return false;
        }
        Session session = sessionFactory.openSession();
        try {
            globalTransaction = session.beginTransaction();
        } catch (HibernateException ex) {
            session.close();
            logger.error("Cannot start a global transaction!", ex);
            return false;
        }
        globalSession = session;
        return true;
    }

}
