/*
 * Three constants naming a state; no behaviour is attached to them.
 */
package ch.teltalia.appe.usermanagement.model;

public enum UserState
{
    DELETED, BLOCKED, ACTIVE
}
