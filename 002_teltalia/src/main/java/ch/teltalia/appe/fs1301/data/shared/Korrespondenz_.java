/*
 * JPA static metamodel for Korrespondenz that the persistence provider sets at startup so Criteria
 * queries can name its attributes with checked types.
 */
package ch.teltalia.appe.fs1301.data.shared;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Korrespondenz.class)
public class Korrespondenz_
{
    public static volatile SingularAttribute<Korrespondenz, Integer> id;
    /**
     * Two Person references, matched on the Person side by korrespondenzs1 and korrespondenzs2.
     */
    public static volatile SingularAttribute<Korrespondenz, Person> person1;
    public static volatile SingularAttribute<Korrespondenz, Person> person2;
    public static volatile SingularAttribute<Korrespondenz, String> inhalt;
    public static volatile SingularAttribute<Korrespondenz, Integer> typ;
}
