/*
 * Repository for ZentrallagerBestellung that places stock orders for an article, amount and date,
 * lists them all, and confirms receipt by id.
 */
package ch.teltalia.appe.fs1301.data.shared;

import ch.teltalia.appe.fs1301.data.shared.entity.ZentrallagerBestellung;

import java.util.Date;
import java.util.List;

public interface iStockRepository extends iRepository<ZentrallagerBestellung>
{
    void OrderFromStock(int articleId, int amount, Date date);
    List<ZentrallagerBestellung> getAll();
    /**
     * It shares its name and int-id signature with iStockAPI's confirmation method.
     */
    void  ConfirmOrderReceivedFromStock(int id);
}
