/*
 * Repository for Bestellung that adds a lookup of several orders by id through a varargs array.
 */
package ch.teltalia.appe.fs1301.data.shared;

import ch.teltalia.appe.fs1301.data.shared.entity.Bestellung;

import java.util.List;

public interface iOrderRepository extends iRepository<Bestellung>
{
    List<Bestellung> getOrdersById(int... ids) throws IllegalArgumentException;
}
