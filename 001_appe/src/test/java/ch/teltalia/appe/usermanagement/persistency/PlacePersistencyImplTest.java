/*
 * Checks PlacePersistencyImpl read-only, so the expected counts, names and zip codes depend on the
 * seeded rows. Lookups by id or zip code give null when nothing matches. Filter criteria combine,
 * so each added one narrows the result. The radius search takes meters.
 */
package ch.teltalia.appe.usermanagement.persistency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.teltalia.appe.usermanagement.filter.PlaceFilter;
import ch.teltalia.appe.usermanagement.model.Place;

import java.util.List;

import org.junit.Test;

/**
 * Runs on the places of import.sql.
 */
public class PlacePersistencyImplTest {

    private final PlacePersistencyImpl places = new PlacePersistencyImpl();

    @Test
    public void findsThePlacesOfTheDatabase() throws Exception {
        // There are exactly seven seeded places; adding seed rows changes this count and the
        // filter counts below.
        assertEquals(7, this.places.getPlaces().size());
        assertEquals("Luzern", this.places.getPlaceById(3).getName());
        final Place bern = this.places.getPlaceByZipCode(3011);
        assertEquals("BE", bern.getCanton());
        assertNull(this.places.getPlaceByZipCode(9999));

        assertTrue(this.places.placeExists(6300));
        assertFalse(this.places.placeExists(9999));
        // placeExists with a Place checks more than the zip code: a new Place carrying only 3011
        // is not found, while the loaded one is.
        assertTrue(this.places.placeExists(bern));
        final Place other = new Place();
        other.setZipCode(3011);
        assertFalse(this.places.placeExists(other));
    }

    @Test
    public void filterMatchesWildcardsAndAllCriteria() {
        final PlaceFilter filter = new PlaceFilter();
        // % acts as a wildcard, so "L%" matches cantons starting with L; two seeded places match.
        filter.setCanton("L%");
        assertEquals(2, this.places.getPlaces(filter).size());
        filter.setName("K%");
        final List<Place> found = this.places.getPlaces(filter);
        assertEquals(1, found.size());
        assertEquals(6010, found.get(0).getZipCode());
        // Every criterion set must hold together, so a zip code that no place in the current
        // result has empties it.
        filter.setZipCode(6003);
        assertTrue(this.places.getPlaces(filter).isEmpty());
    }

    @Test
    public void radiusInMetersLeavesOutTheOrigin() throws Exception {
        final Place luzern = this.places.getPlaceByZipCode(6003);
        // 5000 is the radius in meters; the result holds only Kriens and leaves out the origin
        // place itself.
        final List<Place> near = this.places.getPlacesWithinRadius(luzern, 5000);
        assertEquals(1, near.size());
        assertEquals("Kriens", near.get(0).getName());
    }
}
