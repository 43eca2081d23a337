package ch.teltalia.appe.filter;

import java.util.Map;

/**
 * Ein Filter um Objecte zu filtern. Ob ein Objekt korrekt ist wird mittels #{@link Filter#match(Object)}
 * überprüft. Der Filter wird in ein {@link Map} abgespeichert.
 * Mittels #{@link Filter#getFilter()} kann der gesetzte Filter abgefragt werden.
 * @param <T> Zu filterndes Objekt
 */
public interface Filter<T> {
	/**
	 * Returns true if the given object passes this filter.
	 */
	public boolean match(T obj);

	public Map<String, Object> getFilter();
}
