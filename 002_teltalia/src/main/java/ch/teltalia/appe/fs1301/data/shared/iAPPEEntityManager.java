/*
 * Data-access facade that combines transaction control from iTransaction with entity lookup,
 * creation, saving, deletion and raw query or procedure execution.
 */
package ch.teltalia.appe.fs1301.data.shared;

import java.util.List;

public interface iAPPEEntityManager extends iTransaction {
    <T> T getEntityObject(Class<T> entityClass, int id);

    <T> T createEntityObject(Class<T> entityClass) throws InstantiationException, IllegalAccessException;

    void saveEntityObject(Object entityObject);
    void deleteEntityObject(Object entityObject);
    void persist(Object entity);

    <T> List<T> executeQuery(String queryTerm, Class<T> queryClass);

    void executeInsertQuery(String queryTerm);

    void executeProcedure(String procedureName, Object ... parameter);
}
