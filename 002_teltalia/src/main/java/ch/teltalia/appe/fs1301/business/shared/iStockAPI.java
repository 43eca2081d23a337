/*
 * Lists open DTOZentrallagerBestellung orders and confirms one by id; unlike the other APIs, it
 * declares no AccessDeniedException.
 */
package ch.teltalia.appe.fs1301.business.shared;

import ch.teltalia.appe.fs1301.business.shared.dto.DTOZentrallagerBestellung;

import java.util.List;

public interface iStockAPI
{
    List<DTOZentrallagerBestellung> getOpenOrder();
    void ConfirmOrderReceivedFromStock(int zentrallagerBestellungId);
}
