/*
 * JPA static metamodel for ZentrallagerBestellung, filled by the persistence provider; produkt is
 * the owning side of Produkt_.zentrallagerBestellungs.
 */
package ch.teltalia.appe.fs1301.data.shared;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ZentrallagerBestellung.class)
public class ZentrallagerBestellung_
{
    public static volatile SingularAttribute<ZentrallagerBestellung, Integer> id;
    public static volatile SingularAttribute<ZentrallagerBestellung, Date> liefertermin;
    public static volatile SingularAttribute<ZentrallagerBestellung, Integer> anzahl;
    public static volatile SingularAttribute<ZentrallagerBestellung, Produkt> produkt;
}
