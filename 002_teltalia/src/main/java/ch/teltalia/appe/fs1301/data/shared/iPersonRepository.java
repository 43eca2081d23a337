/*
 * Repository for Person that adds a search by one or more names and a lookup by username with
 * password.
 */
package ch.teltalia.appe.fs1301.data.shared;

import ch.teltalia.appe.fs1301.data.shared.entity.Person;

import java.util.List;

public interface iPersonRepository extends iRepository<Person>
{
    List<Person> getPersonsByNames(String... names) throws IllegalArgumentException;
    Person getPersonByUsernameAndPassword(String username, String password);
}
