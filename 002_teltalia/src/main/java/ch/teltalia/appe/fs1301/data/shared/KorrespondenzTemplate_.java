/*
 * JPA static metamodel for KorrespondenzTemplate that the persistence provider sets, exposing id,
 * the String inhalt and the Integer typ to Criteria queries.
 */
package ch.teltalia.appe.fs1301.data.shared;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(KorrespondenzTemplate.class)
public class KorrespondenzTemplate_
{
    public static volatile SingularAttribute<KorrespondenzTemplate, Integer> id;
    public static volatile SingularAttribute<KorrespondenzTemplate, String> inhalt;
    public static volatile SingularAttribute<KorrespondenzTemplate, Integer> typ;
}
