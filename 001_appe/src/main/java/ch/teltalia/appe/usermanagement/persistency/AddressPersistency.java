package ch.teltalia.appe.usermanagement.persistency;

import ch.teltalia.appe.usermanagement.exception.MultipleHomeAddressesException;
import ch.teltalia.appe.usermanagement.model.Address;

import java.util.List;

/**
 * In addAddress and getUserAddresses the id is a user id; in deleteAddress and getAddress it is an
 * address id. addressExists uses the id held by the address.
 */
public interface AddressPersistency
{

    /**
     * Methode zum Hinzufügen einer Andresse zu einem bestehenden Benutzer
     * 
     * @param id
     *            ID des Benutzers
     * @param address
     *            Die neue Adresse
     * @return Erfolg der Operation
     * @throws MultipleHomeAddressesException
     *             Wenn ein Benutzer mehr als eine HeimAdresse haben will
     */
    public boolean addAddress(int id, Address address)
            throws MultipleHomeAddressesException;

    /**
     * Methode um die Existenz einer Addresse zu prüfen
     * 
     * @param address
     *            Die Addresse definierend durch die Id
     * @return True, wenn die Addresse existiert
     */
    public boolean addressExists(Address address);

    /**
     * Löschen einer Addresse eines Benutzers.
     * 
     * Heimaddressen werden nicht gelöscht.
     * 
     * @param id
     *            Id der Addresse
     * @return Erfolg der Operation
     */
    public boolean deleteAddress(int id);

    /**
     * Methode um eine Addresse auszulesen
     * 
     * @param id
     *            Id der Addresse
     * @return Das Address Objekt
     */
    public Address getAddress(int id);

    /**
     * Gibt eine Liste aller Addressen eines Benutzers zurück
     * 
     * @param id
     *            Id des Benutzers
     * @return Eine Liste aller Addressen des Benutzers
     */
    public List<Address> getUserAddresses(int id);

    /**
     * Updatet eine Addresse
     * 
     * @param address
     *            Die Adresse
     * @return Erfolg der Operation
     */
    public boolean updateAddress(Address address);

}
