package ch.teltalia.appe.order.persistency;

import ch.teltalia.appe.order.model.Order;

import java.util.List;

/**
 * Interface für die Persistenzschicht, welche die Funktionalität für das Verwalten von {@link Order} welche auf der Billingkit-Datenbank
 * gespeichert werden zur Verfügung stellt.
 * 
 */
public interface OrderPersistency {

    /**
     * Gibt alle Orders, welche in der Datenbank persistiert sind als List zurück
     * 
     * @return List aller Orders als List. Die Liste ist nie null, aber unter Umständen leer.
     */
    List<Order> getOrders();

    /**
     * Persistiert die übergebene {@link Order} in der DB, wenn diese grunsätzlich gespeichert werden darf. Falls eine zwingend verpflichtende Bedingung nicht
     * erfüllt ist, wird die {@link Order} nicht gespeichert und es wird automatisch zurückgerollt. Die Order wird dabei ohne die
     * {@link ch.teltalia.appe.order.model.OrderPosition}s gespeichert.
     * 
     * @param order
     *            Order die gespeichert werden soll
     * @return True falls die {@link Order} erfolgreich in der DB gespeichert wurde oder False falls nicht. Ein Return Value von 'False' bedeutet, dass die
     *         Order nicht gespeichert wurde.
     */
    boolean createOrder(Order order);

    /**
     * Löscht eine {@link Order} aus der Datenbank falls sie darf und sie darin vorhanden ist. Falls eine verpflichtende Bedingung nicht erfüllt ist, wird
     * die {@link Order} nicht gelöscht und es wird automatisch zurückgerollt.
     * 
     * @param id
     *            Die ID der {@link Order} welche gelöscht werden soll
     * @return True falls die {@link Order} aus der Datenbank gelöscht wurde oder False falls nicht.
     */
    boolean deleteOrder(int id);

    /**
     * Löscht eine {@link Order} aus der Datenbank falls sie darf und sie darin vorhanden ist. Falls eine verpflichtende Bedingung nicht erfüllt ist, wird
     * die {@link Order} nicht gelöscht und es wird automatisch zurückgerollt.
     * 
     * @param orderNumber
     *            Die Nummer der {@link Order} welche gelöscht werden soll
     * @return True falls die {@link Order} aus der Datenbank gelöscht wurde oder False falls nicht.
     */
    boolean deleteOrderByNumber(int orderNumber);

    /**
     * Gibt die Ordernumber der nächst höheren Order in der Datenbank zurück
     * 
     * @return Ordernumber der nächst höheren Order in der Datenbank
     */
    int getNextOrderNumber();

    /**
     * Gibt die {@link Order} zur nummer zurück
     * 
     * @param orderNumber
     *            Nummer der Order welche zurückgegeben werden soll
     * @return Instanz der {@link Order} oder null.
     */
    Order getOrder(int orderNumber);

    /**
     * Überprüft, ob die {@link Order} mit der übergebenen Nummer bereits in der DB existiert
     * 
     * @param orderNumber
     *            Nummer der {@link Order} welche überprüft werden soll
     * @return True wenn die {@link Order} in der DB existiert, ansonsten False.
     */
    boolean orderExists(int orderNumber);

    /**
     * Aktualisiert einen bereits existierenden Order Eintrag aus der Datenbank. Die {@link Order} wird dabei ohne die
     * {@link ch.teltalia.appe.order.model.OrderPosition}s gespeichert.
     * 
     * @param order
     *            Order welche aktualisiert werden soll
     * @return True falls die {@link Order} aktualisiert wurde
     */
    boolean updateOrder(Order order);
}
