package ch.teltalia.appe.usermanagement.persistency;

import ch.teltalia.appe.usermanagement.exception.CacheOutdatedException;
import ch.teltalia.appe.usermanagement.filter.PlaceFilter;
import ch.teltalia.appe.usermanagement.model.Place;

import java.util.List;

/**
 * The radius for getPlacesWithinRadius is in meters. The getPlaces variants load the cache
 * themselves and do not declare CacheOutdatedException.
 */
public interface PlacePersistency
{

    /**
     * Method to gather a place by it's Place-Id
     * 
     * @param id
     *            Place-Id of the specific entry
     * @return The specific place of given id, null if not available
     * @throws CacheOutdatedException
     *             In case the cache is not updated
     */
    public Place getPlaceById(int id) throws CacheOutdatedException;

    /**
     * Method to gather a place by it's zip-code
     * 
     * @param zipCode
     *            Zip-Code of a place
     * @return The specific place of given zipcode, null if not available
     * @throws CacheOutdatedException
     *             In case the cache is not updated
     */
    public Place getPlaceByZipCode(int zipCode) throws CacheOutdatedException;

    /**
     * Gathers a list of all places
     * 
     * @return the list of all places
     */
    public List<Place> getPlaces();

    /**
     * Gathers a list of all places regarding a defined filter
     * 
     * @param filter
     *            The filter to be used for gathering
     * @return the list of all places
     */
    public List<Place> getPlaces(PlaceFilter filter);

    /**
     * Returns a list of all places within a certain radius of a given place
     * 
     * @param origin
     *            Place of origin for the distance calculation
     * @param radius
     *            The maximum radius from the place of origin of the returned
     *            places
     * @return a list of places within the given area of the origin
     * @throws CacheOutdatedException
     *             In case the cache is not updated
     */
    public List<Place> getPlacesWithinRadius(Place origin, int radius)
            throws CacheOutdatedException;

    /**
     * Places exists by zip code.
     * 
     * @param zipCode
     *            The zip code of the expected place.
     * @return True when the place exists.
     * @throws CacheOutdatedException
     *             In case the cache is not updated
     */
    public boolean placeExists(int zipCode) throws CacheOutdatedException;

    /**
     * Place exists by id.
     * 
     * @param place
     *            Place object.
     * @return True when the place exists.
     * @throws CacheOutdatedException
     *             In case the cache is not updated
     */
    public boolean placeExists(Place place) throws CacheOutdatedException;

}
