/*
 * JPA static metamodel for Bestellposition, whose static fields the persistence provider fills
 * when it starts up.
 */
package ch.teltalia.appe.fs1301.data.shared;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * The fields stay null until the provider assigns them; Criteria queries then use them to name
 * Bestellposition attributes with checked types.
 */
@StaticMetamodel(Bestellposition.class)
public class Bestellposition_
{
    public static volatile SingularAttribute<Bestellposition, Integer> id;
    public static volatile SingularAttribute<Bestellposition, Integer> stueckpreis;
    public static volatile SingularAttribute<Bestellposition, Integer> anzahl;
    public static volatile SingularAttribute<Bestellposition, Produkt> produkt;
    public static volatile SingularAttribute<Bestellposition, Bestellung> bestellung;
}
