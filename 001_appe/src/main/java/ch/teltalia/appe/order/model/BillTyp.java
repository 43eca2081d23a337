/*
 * Types a Bill can have, held in its typ field.
 */
package ch.teltalia.appe.order.model;

public enum BillTyp {
	UNKNOW, BILL, REMINDER
}
