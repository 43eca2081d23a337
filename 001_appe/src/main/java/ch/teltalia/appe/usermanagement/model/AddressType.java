/*
 * Address kinds; adding an address allows at most one HOME per user.
 */
package ch.teltalia.appe.usermanagement.model;

public enum AddressType
{
    HOME, BUSINESS, VACATION, RELATIVE
}
