/*
 * Reads and saves products as DTOProdukt objects at the business layer; every method declares
 * AccessDeniedException for refused calls.
 */
package ch.teltalia.appe.fs1301.business.shared;

import ch.teltalia.appe.fs1301.business.shared.dto.DTOProdukt;

import java.util.List;

public interface iProductAPI
{
    List<DTOProdukt> getAllProducts() throws AccessDeniedException;
    DTOProdukt getProductById(int id) throws AccessDeniedException;
    DTOProdukt saveProduct(DTOProdukt product) throws AccessDeniedException;
}
