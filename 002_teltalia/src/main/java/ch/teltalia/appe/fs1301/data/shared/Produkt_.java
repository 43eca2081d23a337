/*
 * JPA static metamodel for Produkt, which the persistence provider fills at startup so Criteria
 * queries can name product attributes with checked types.
 */
package ch.teltalia.appe.fs1301.data.shared;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Produkt.class)
public class Produkt_
{
    public static volatile SingularAttribute<Produkt, String> bezeichnung;
    public static volatile SingularAttribute<Produkt, Integer> id;
    /**
     * This is the inverse of ZentrallagerBestellung_.produkt.
     */
    public static volatile ListAttribute<Produkt, ZentrallagerBestellung> zentrallagerBestellungs;
    public static volatile SingularAttribute<Produkt, Integer> preis;
    /**
     * This is the inverse of Bestellposition_.produkt, listing every position that references this
     * product.
     */
    public static volatile ListAttribute<Produkt, Bestellposition> bestellpositions;
    public static volatile SingularAttribute<Produkt, Integer> minimalMenge;
    public static volatile SingularAttribute<Produkt, Integer> lagerbestand;
}
