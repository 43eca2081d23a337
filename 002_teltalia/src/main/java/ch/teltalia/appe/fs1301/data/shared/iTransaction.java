/*
 * Transaction control in which begin comes first and is followed by either commit or rollback.
 */
package ch.teltalia.appe.fs1301.data.shared;

public interface iTransaction
{
    void beginTransaction();
    void commitTransaction();
    void rollbackTransaction();
}
