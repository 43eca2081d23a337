/*
 * Empty interface that declares no methods, so it can serve only as a type marker.
 */
package ch.teltalia.appe.fs1301.business.shared;

public interface DummyInterface {

}
