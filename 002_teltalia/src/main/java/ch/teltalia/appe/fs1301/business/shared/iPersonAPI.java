/*
 * Customer lookup and saving on DTOPerson objects, where each method can refuse a call with
 * AccessDeniedException.
 */
package ch.teltalia.appe.fs1301.business.shared;

import ch.teltalia.appe.fs1301.business.shared.dto.DTOPerson;

import java.util.List;

public interface iPersonAPI
{
    /**
     * Takes one String, while the repository search takes a varargs list of names.
     */
    List<DTOPerson> getCustomersByName(String names) throws AccessDeniedException;
    DTOPerson getCustomerById(int id) throws AccessDeniedException;
    DTOPerson saveCustomer(DTOPerson customer) throws AccessDeniedException;
}
