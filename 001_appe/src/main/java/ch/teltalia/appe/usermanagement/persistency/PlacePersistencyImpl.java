/*
 * Serves places from an in-memory list that every instance shares through a static field. The list
 * is read from the database in one Hibernate query on first use and is never reloaded, so later
 * database changes stay invisible. Lookups by id or zip code, the existence checks and the radius
 * search load the list through updateCache and then scan it linearly; both getPlaces variants call
 * initializeCache directly. Results are the cached Place instances themselves, so changing one
 * changes what every caller sees.
 */
package ch.teltalia.appe.usermanagement.persistency;

import ch.teltalia.appe.persistency.Persistency;
import ch.teltalia.appe.usermanagement.exception.CacheOutdatedException;
import ch.teltalia.appe.usermanagement.filter.PlaceFilter;
import ch.teltalia.appe.usermanagement.model.Place;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;

/**
 * Handling all the places from the DB. It also contains a cache. Class is part of the usermanagement module.
 * <p>
 * Important information: the cache is loaded once and will not be refreshed automatically.
 */
public final class PlacePersistencyImpl extends Persistency implements PlacePersistency {
    /**
     * Locally saved cache of all places.
     */
    private static ArrayList<Place> placesCache;

    /**
     * Default Constructor.
     * <p>
     * Used for hibernate configuration.
     */
    public PlacePersistencyImpl() {
        // Hibernate configuration
        super("UserManagementData");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Place getPlaceById(final int id) throws CacheOutdatedException {
        // The first match wins; if several places share an id, the one loaded earliest is
        // returned, and null when none matches.
        this.updateCache();
        for (final Place place : placesCache) {
            if (place.getId() == id) {
                logger.trace("Place '" + place + "' found by it's id.");
                return place;
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Place getPlaceByZipCode(final int zipCode) throws CacheOutdatedException {
        // Zip codes need not be unique in the list; only the first place with the code is
        // returned, and null when none has it.
        this.updateCache();
        for (final Place place : placesCache) {
            if (place.getZipCode() == zipCode) {
                logger.trace("Place '" + place + "' found by it's zip code.");
                return place;
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<Place> getPlaces() {
        if (placesCache == null) {
            this.initializeCache();
        }
        // Returns the shared cache list itself, not a copy, so adding or removing entries alters
        // it for every instance.
        return placesCache;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<Place> getPlaces(final PlaceFilter filter) {
        if (placesCache == null) {
            this.initializeCache();
        }
        final ArrayList<Place> places = new ArrayList<Place>();
        for (final Place place : placesCache) {
            // A null filter keeps every place; the result is always a fresh list.
            if ((filter == null) || filter.match(place)) {
                places.add(place);
            }
        }
        logger.trace("Fetched " + places.size() + " places sucessfully");
        return places;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<Place> getPlacesWithinRadius(final Place origin, final int meters) throws CacheOutdatedException {
        this.updateCache();
        final ArrayList<Place> placesWithinRadius = new ArrayList<Place>();
        for (final Place place : placesCache) {
            // The origin itself is skipped through Place.equals, which compares id and zip code.
            // distanceTo returns infinity when either side lacks coordinates, so such places never
            // qualify. The bound is strict, so a radius of 0 meters gives an empty list. A null
            // origin fails as soon as a place with coordinates is reached, because distanceTo then
            // reads its fields.
            if (!place.equals(origin) && (place.distanceTo(origin) < meters)) {
                placesWithinRadius.add(place);
            }
        }
        logger.trace(
                placesWithinRadius.size() + " places found within a radius of " + meters + "m of the place " + origin
                        + ".");
        return placesWithinRadius;
    }

    /**
     * Does initialize the cache.
     */
    private void initializeCache() {
        final Session session = this.openSession();
        // Places are collected in a local list and assigned to the static field only at the end,
        // so a failing query leaves the cache null and the next call tries again.
        final ArrayList<Place> places = new ArrayList<Place>();
        try {

            // Building the query
            final Criteria criteria = session.createCriteria(Place.class);

            // fetching the places
            final List fetchedPlaces = criteria.list();
            for (final Object place : fetchedPlaces) {
                places.add((Place) place);
            }
            logger.trace("Fetched " + places.size() + " places sucessfully.");
        } finally {
            session.close();
        }
        logger.trace("Places-cache initialized successfully.");
        placesCache = places;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean placeExists(final int zipCode) throws CacheOutdatedException {
        this.updateCache();
        for (final Place place : placesCache) {
            if (place.getZipCode() == zipCode) {
                logger.trace("Place " + place + " exists");
                return true;
            }
        }
        logger.trace("Place with zip-code " + zipCode + " does not exists");
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean placeExists(final Place place) throws CacheOutdatedException {
        this.updateCache();
        for (final Place item : placesCache) {
            // A match needs both id and zip code to be equal; a null argument never matches.
            if (item.equals(place)) {
                logger.trace("Place " + place + " exists");
                return true;
            }
        }
        logger.trace("Place " + place + " does not exists");
        return false;
    }

    /**
     * Loads the cache if it has not been loaded yet.
     *
     * @throws CacheOutdatedException Will be thrown if the update fails
     */
    private void updateCache() throws CacheOutdatedException {
        // Loads only on first use; once set, the list is kept for all later calls.
        if (placesCache == null) {
            this.initializeCache();
            if (placesCache == null) {
                throw new CacheOutdatedException();
            }
        }
    }
}
