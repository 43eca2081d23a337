/*
 * Role codes are distinct bits, so they combine by OR: CUSTOMER | ADMIN gives 5.
 */
package ch.teltalia.appe.fs1301.business.shared;

public final class UserRole
{
    public static final int NONE = 0;
    public static final int CUSTOMER = 1;
    public static final int SYSUSER = 2;
    public static final int ADMIN = 4;
}
