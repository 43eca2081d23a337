/*
 * Repository for Bestellposition that adds product ordering and multi-id lookup to the iRepository
 * operations.
 */
package ch.teltalia.appe.fs1301.data.shared;

import ch.teltalia.appe.fs1301.data.shared.entity.Bestellposition;

import java.util.List;

public interface iOrderPositionRepository extends iRepository<Bestellposition> {
    boolean orderProduct(int orderId, int articleId, int amount, int customerId);

    /**
     * IllegalArgumentException is unchecked, so declaring it does not force callers to catch it.
     */
    List<Bestellposition> getOrderPositionsById(int... ids) throws IllegalArgumentException;
}
