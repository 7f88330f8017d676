package app.nbt;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.w3c.dom.Element;

import app.reflect.ReflectException;

public class ReflectionBinder {

	/**
	 * Creates a callback that calls the method named by the given XML attribute.
	 *
	 * @param o       The object to call the method on
	 * @param element The XML element
	 * @param c       The class of the event parameter
	 * @param name    The attribute name
	 * @param <T>     The type the parameter of the callback is
	 * @return The callback, or null if no matching method exists
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Event> Consumer<T> createListener(Object o, Element element, Class<T> c, String name) {
		// An attribute naming no public method makes this return null, not throw.
		var method = element.getAttribute(name);
		// Only public methods, inherited ones included, are searched; the first match by name and
		// arity wins.
		for (var m : o.getClass().getMethods()) {
			if (m.getName().equals(method)) {
				boolean isEventListener;
				switch (m.getParameterCount()) {
					// A method with no parameters also qualifies and is called without the event.
					case 0 -> isEventListener = false;
					case 1 -> {
						// The parameter type must be c itself or a subtype of it.
						if (c.isAssignableFrom(m.getParameterTypes()[0])) {
							isEventListener = true;
						} else {
							// Continues the outer loop, so the next method with the same name is
							// tried.
							continue;
						}
					}
					default -> {
						continue;
					}
				}
				return e -> {
					try {
						m.setAccessible(true);
						if (isEventListener) {
							m.invoke(o, e);
						} else {
							m.invoke(o);
						}
					} catch (IllegalAccessException | InvocationTargetException ex) {
						// Anything the target method throws arrives here wrapped in
						// InvocationTargetException.
						throw new ReflectException(ex);
					}
				};
			}
		}
		return null;
	}

	/**
	 * Sets a field to a value.
	 *
	 * @param o       The object to set the field in
	 * @param element The XML element
	 * @param value   The value of the field
	 */
	public static void setField(Object o, Element element, Object value) {
		try {
			// getField finds public fields only, including inherited ones.
			var f = o.getClass().getField(element.getAttribute("field"));
			f.setAccessible(true);
			f.set(o, value);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			throw new ReflectException(e);
		}
	}

}
