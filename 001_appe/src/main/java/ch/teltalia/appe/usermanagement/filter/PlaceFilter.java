package ch.teltalia.appe.usermanagement.filter;

import ch.teltalia.appe.filter.Filter;
import ch.teltalia.appe.usermanagement.model.Place;

import java.util.HashMap;
import java.util.Map;

/**
 * Every criterion is optional and all set criteria must hold together (logical AND).
 */
public final class PlaceFilter implements Filter<Place>
{

    private int id;

    private int zipCode;

    private String name;

    private String canton;

    /**
     * {@inheritDoc}
     * <p>
     * This Implementation doesn't add empty(null / string.empty) values to the List.
     */
    @Override
    public Map<String, Object> getFilter() {
        // Only criteria that are set appear, so a filter with all defaults yields an empty map.
        // String values go in raw, with '%' not converted.
        final Map<String, Object> filters = new HashMap<String, Object>();
        if (this.id > 0) {
            filters.put("id", this.id);
        }
        if ((this.canton != null) && !this.canton.isEmpty()) {
            filters.put("canton", this.canton);
        }
        if (this.zipCode > 0) {
            filters.put("zipCode", this.zipCode);
        }
        if ((this.name != null) && !this.name.isEmpty()) {
            filters.put("name", this.name);
        }
        return filters;
    }

    /**
     * Gets the current Canton, will return null if no Canton has been set.
     *
     * @return Returns the Canton of the filter.
     */
    public String getCanton() {
        return this.canton;
    }

    /**
     * Returns given Id from Filter.
     *
     * @return Id.
     */
    public int getId() {
        return this.id;
    }

    /**
     * Returns given Name from Filter.
     *
     * @return Name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Returns given ZipCode from Filter.
     *
     * @return ZipCode.
     */
    public int getZipCode() {
        return this.zipCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean match(final Place place) {
        // An id or zip code of 0 or below means "not set", so zero can never be searched for.
        if (this.id > 0) {
            if (place.getId() != this.id) {
                return false;
            }
        }
        if ((this.canton != null) && !this.canton.isEmpty()) {
            // String.matches must cover the whole value and is case-sensitive. '%' becomes ".*"
            // and every other character keeps its regex meaning. Example: "L%" matches "LU" but
            // "U" does not.
            if (!place.getCanton().matches(this.canton.replace("%", ".*"))) {
                return false;
            }
        }
        if (this.zipCode > 0) {
            if (place.getZipCode() != this.zipCode) {
                return false;
            }
        }
        if ((this.name != null) && !this.name.isEmpty()) {
            if (!place.getName().matches(this.name.replace("%", ".*"))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Allows the user to set a Canton in the Filter.
     * <p>
     * Passing null or String.empty value will result in NOT filtering on the given attribute.
     * <p>
     * '%' is used as wildcard, like in SQL.
     *
     * @param canton The Canton with 2 digits.
     */
    public void setCanton(final String canton) {
        this.canton = canton;
    }

    /**
     * Allows the user to set an Id (int) in the Filter.
     * <p>
     * Passing 0 or negative value will result in NOT filtering on the given attribute.
     *
     * @param id ID.
     */
    public void setId(final int id) {
        this.id = id;
    }

    /**
     * Allows the user to set an Name (String) in the Filter.
     * <p>
     * Passing null or String.empty value will result in NOT filtering on the given attribute.
     * <p>
     * '%' is used as wildcard, like in SQL.
     *
     * @param name Name.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Allows the user to set an ZipCode (int) in the Filter.
     * <p>
     * Passing 0 or negative value will result in NOT filtering on the given attribute.
     *
     * @param zipCode Zip Code.
     */
    public void setZipCode(final int zipCode) {
        this.zipCode = zipCode;
    }

}
