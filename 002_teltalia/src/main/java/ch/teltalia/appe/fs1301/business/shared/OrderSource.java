/*
 * Plain int codes from 0 to 3 for an order's source; the class holds only constants.
 */
package ch.teltalia.appe.fs1301.business.shared;

public final class OrderSource
{
    public static final int NONE = 0;
    public static final int EMAIL = 1;
    public static final int TELEPHONE = 2;
    public static final int FAX = 3;
}
