package ch.teltalia.appe.usermanagement.model;

/**
 * Latitude and longitude are nullable wrappers so that "no coordinates" can be told apart
 * internally.
 */
public final class Place {

    private int zipCode;

    private int zipCodeExtension;

    private int zipCodeType;

    private String shortName;

    private String name;

    private String canton;

    private Double latitude;

    private Double longitude;

    private int id;

    /**
     * Calculates distance to another place in meters.
     * <p>
     * Using 'Haversine'-formular.
     *
     * @param destination Destination place.
     * @return Distance to the given place in meters.
     */
    public float distanceTo(final Place destination) {
        // A place without coordinates, on either side, is infinitely far from everything, so no
        // radius search ever includes it.
        if ((this.latitude == null) || (this.longitude == null) || (destination.latitude == null)
                || (destination.longitude == null)) {
            return Float.POSITIVE_INFINITY;
        }
        // The distance is computed in miles first and converted to meters at the end.
        final double earthRadius = 3958.75; // Miles
        final double distanceLatitude = Math.toRadians(destination.getLatitude() - this.latitude);
        final double distanceLongitude = Math.toRadians(destination.getLongitude() - this.longitude);
        final double a = (Math.sin(distanceLatitude / 2) * Math.sin(distanceLatitude / 2))
                + (Math.cos(Math.toRadians(this.latitude)) * Math.cos(Math.toRadians(destination.getLatitude()))
                * Math.sin(distanceLongitude / 2) * Math.sin(distanceLongitude / 2));
        // c is the central angle in radians. Example: two points 1 degree of latitude apart give c
        // ≈ 0.017453, so dist ≈ 69.09 miles and ≈ 111,170 m.
        final double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        final double dist = earthRadius * c;

        // Meters per mile, truncated to an integer, so results are slightly below exact meters.
        final int meterConversion = 1609;

        return (float) (dist * meterConversion); // Meters
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Exact class comparison, so an instance of any other class is never equal.
        if (other.getClass() != this.getClass()) {
            return false;
        }
        // Equality needs both id and zip code. hashCode uses zip code only, which stays consistent
        // because equal places share it.
        return ((((Place) other).getId() == this.getId()) && (((Place) other).getZipCode() == this.getZipCode()));
    }

    /**
     * Cantonal code of Switzerland (e.g. 'LU' for Lucerne).
     *
     * @return Returns Canton.
     */
    public String getCanton() {
        return this.canton;
    }

    /**
     * Returns Id of the Place.
     *
     * @return Returns Id value.
     */
    public int getId() {
        return this.id;
    }

    /**
     * Returns the Latitude.
     *
     * @return Latitude.
     */
    public double getLatitude() {
        // An unset latitude reads as 0, so callers cannot tell missing coordinates from the
        // equator.
        return (this.latitude == null) ? 0 : this.latitude;
    }

    /**
     * Returns the Longitude.
     *
     * @return Longitude.
     */
    public double getLongitude() {
        // An unset longitude reads as 0, the same as a real value of 0.
        return (this.longitude == null) ? 0 : this.longitude;
    }

    /**
     * Returns regular name of the place.
     *
     * @return Returns Name value.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Returns short name of the place.
     *
     * @return Returns Short name value.
     */
    public String getShortName() {
        return this.shortName;
    }

    /**
     * Returns ZIP-Code of the place.
     *
     * @return Returns ZIP-Code value.
     */
    public int getZipCode() {
        return this.zipCode;
    }

    /**
     * Returns ZIP-Code extension of the place.
     *
     * @return Returns ZIP-Code extension value.
     */
    public int getZipCodeExtension() {
        return this.zipCodeExtension;
    }

    /**
     * Returns the ZIP-Code type.
     *
     * @return Returns the type.
     */
    public int getZipCodeType() {
        return this.zipCodeType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Places with the same zip code share a bucket even when their ids differ.
        return this.zipCode;
    }

    /**
     * Sets the Canton (e.g. 'BE').
     *
     * @param canton Canton code.
     */
    public void setCanton(final String canton) {
        this.canton = canton;
    }

    /**
     * Sets the Id of the Place.
     *
     * @param id Id of the place.
     */
    public void setId(final int id) {
        this.id = id;
    }

    /**
     * @param latitude The Latitude to set.
     */
    public void setLatitude(final Double latitude) {
        this.latitude = latitude;
    }

    /**
     * @param longitude the Longitude to set.
     */
    public void setLongitude(final Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets the name of the place.
     *
     * @param name Name of the place.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Sets the short name of the Place.
     *
     * @param shortName Short name of the Place.
     */
    public void setShortName(final String shortName) {
        this.shortName = shortName;
    }

    /**
     * Sets the ZIP-Code of the Place.
     *
     * @param zipCode Zip-Code of the Place.
     */
    public void setZipCode(final int zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Sets the ZIP-code extension of the place.
     *
     * @param extension Extension of the place.
     */
    public void setZipCodeExtension(final int extension) {
        this.zipCodeExtension = extension;
    }

    /**
     * Sets the ZIP-code type.
     *
     * @param type Type of the ZIP-Code.
     */
    public void setZipCodeType(final int type) {
        this.zipCodeType = type;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return this.zipCode + " " + this.name;
    }
}
