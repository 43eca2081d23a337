/*
 * Enum of two order filter values, where declaration order fixes their ordinals at 0 and 1.
 */
package ch.teltalia.appe.fs1301.data.shared;

public enum OrderFilter
{
    EXPIRED,
    OUTSTANDING
}
