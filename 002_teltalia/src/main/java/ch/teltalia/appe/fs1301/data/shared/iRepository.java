/*
 * Generic contract that every repository here extends: lookup by int id, delete, persist and save.
 */
package ch.teltalia.appe.fs1301.data.shared;

public interface iRepository<T>
{
    T getById(int id);

    void deleteObject(T object);

    void persistObject(T object);

    void saveObject(T object);
}
