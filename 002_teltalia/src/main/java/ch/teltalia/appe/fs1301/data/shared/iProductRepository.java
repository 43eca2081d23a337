/*
 * Repository for Produkt that adds a listing of all products to the iRepository operations.
 */
package ch.teltalia.appe.fs1301.data.shared;

import ch.teltalia.appe.fs1301.data.shared.entity.Produkt;

import java.util.List;

public interface iProductRepository extends iRepository<Produkt> {
    List<Produkt> getAllProducts();
}
