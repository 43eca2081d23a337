/*
 * JPA static metamodel for Rechnung, which the persistence provider fills at startup; Criteria
 * queries use it to refer to invoice attributes with checked types.
 */
package ch.teltalia.appe.fs1301.data.shared;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Rechnung.class)
public class Rechnung_
{
    public static volatile SingularAttribute<Rechnung, Integer> id;
    public static volatile SingularAttribute<Rechnung, Integer> betrag;
    /**
     * This is the inverse side of Person_.rechnungs.
     */
    public static volatile SingularAttribute<Rechnung, Person> person;
    public static volatile SingularAttribute<Rechnung, Integer> bezahlter_Betrag;
    public static volatile SingularAttribute<Rechnung, Integer> mahnstufe;
    public static volatile SingularAttribute<Rechnung, Date> zahlbarBis;
    /**
     * This is the inverse side of Bestellung_.rechnungs.
     */
    public static volatile SingularAttribute<Rechnung, Bestellung> bestellung;
}
