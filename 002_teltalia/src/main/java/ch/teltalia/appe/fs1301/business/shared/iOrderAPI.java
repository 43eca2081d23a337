/*
 * Order operations at the business layer that exchange DTOs rather than entities; each method can
 * refuse a call with AccessDeniedException.
 */
package ch.teltalia.appe.fs1301.business.shared;

import ch.teltalia.appe.fs1301.business.shared.dto.DTOBestellposition;
import ch.teltalia.appe.fs1301.business.shared.dto.DTOBestellung;

import java.util.List;

public interface iOrderAPI
{
    /**
     * Builds one order from two person ids and the given positions, and returns the result as a
     * DTO.
     */
    DTOBestellung createNewOrder(int personId1, int personId2, List<DTOBestellposition> bestellpositions) throws AccessDeniedException;
    List<DTOBestellung> getOrders(int... ids) throws AccessDeniedException;
    List<DTOBestellposition> getOrderPositions(int... ids) throws AccessDeniedException;
}
