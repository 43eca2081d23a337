/*
 * JPA static metamodel for Bestellung, which the persistence provider fills at startup and
 * Criteria queries read.
 */
package ch.teltalia.appe.fs1301.data.shared;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Singular attributes describe values and single references, and list attributes describe the
 * list-valued collections.
 */
@StaticMetamodel(Bestellung.class)
public class Bestellung_
{
    public static volatile SingularAttribute<Bestellung, Integer> id;
    /**
     * These are two separate Person references; Person_ declares the matching lists bestellungs1
     * and bestellungs2.
     */
    public static volatile SingularAttribute<Bestellung, Person> person1;
    public static volatile SingularAttribute<Bestellung, Person> person2;
    public static volatile SingularAttribute<Bestellung, Integer> quelle;
    public static volatile SingularAttribute<Bestellung, Date> bestelldatum;
    public static volatile SingularAttribute<Bestellung, Date> liefertermin_Ist;
    /**
     * These collections pair with Bestellposition_.bestellung and Rechnung_.bestellung on the
     * other side.
     */
    public static volatile ListAttribute<Bestellung, Bestellposition> bestellpositions;
    public static volatile ListAttribute<Bestellung, Rechnung> rechnungs;
    public static volatile SingularAttribute<Bestellung, Date> liefertermin_Soll;
}
