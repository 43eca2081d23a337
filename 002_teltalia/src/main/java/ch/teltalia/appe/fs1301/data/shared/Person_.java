/*
 * JPA static metamodel for Person, which the persistence provider fills at startup; Criteria
 * queries use these fields to refer to Person attributes with checked types.
 */
package ch.teltalia.appe.fs1301.data.shared;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Person.class)
public class Person_
{
    /**
     * Metamodel field names must match the entity attribute names exactly, which is why this one
     * keeps the spelling EMail.
     */
    public static volatile SingularAttribute<Person, String> EMail;
    public static volatile SingularAttribute<Person, String> vorname;
    /**
     * This is the inverse side of Rechnung_.person.
     */
    public static volatile ListAttribute<Person, Rechnung> rechnungs;
    /**
     * Pairs with Korrespondenz_.person1, just as korrespondenzs2 pairs with person2.
     */
    public static volatile ListAttribute<Person, Korrespondenz> korrespondenzs1;
    public static volatile SingularAttribute<Person, Integer> id;
    /**
     * Pairs with Bestellung_.person2, while bestellungs1 pairs with person1.
     */
    public static volatile ListAttribute<Person, Bestellung> bestellungs2;
    public static volatile ListAttribute<Person, Korrespondenz> korrespondenzs2;
    public static volatile SingularAttribute<Person, String> strasse;
    public static volatile SingularAttribute<Person, Integer> rolle;
    public static volatile SingularAttribute<Person, String> benutzername;
    public static volatile SingularAttribute<Person, Date> geburtstag;
    public static volatile SingularAttribute<Person, String> name;
    public static volatile ListAttribute<Person, Bestellung> bestellungs1;
    public static volatile SingularAttribute<Person, String> ort;
    public static volatile SingularAttribute<Person, Integer> plz;
    public static volatile SingularAttribute<Person, Boolean> aktiv;
    public static volatile SingularAttribute<Person, String> passwort;
}
