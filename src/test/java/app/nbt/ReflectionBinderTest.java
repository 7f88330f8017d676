/*
 * Checks ReflectionBinder, which turns an XML attribute naming a method into an event Consumer and
 * an attribute naming a field into a field assignment on a target object.
 */
package app.nbt;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.ReflectException;
import java.util.function.Consumer;
import javax.xml.parsers.DocumentBuilderFactory;
import org.bukkit.event.Event;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class ReflectionBinderTest {
    /**
     * The attribute values name these members: handle takes the event, ping takes no arguments,
     * and boom throws.
     */
    public static class Target {
        public int count;
        Event seen;
        boolean pinged;

        public void handle(Event e) { seen = e; }

        public void ping() { pinged = true; }

        public void boom(Event e) { throw new IllegalStateException(); }
    }

    /**
     * Builds a detached <x> element holding a single attribute, which is all the binder reads.
     */
    private static Element element(String attribute, String value) throws Exception {
        Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("x");
        element.setAttribute(attribute, value);
        return element;
    }

    @Test
    void bindsListenersAndFields() throws Exception {
        Target target = new Target();
        Event event = new Event() {};
        ReflectionBinder.createListener(target, element("onClick", "handle"), Event.class, "onClick").accept(event);
        assertSame(event, target.seen);
        // A method with no parameters can also be bound; the event is then simply not passed on.
        ReflectionBinder.createListener(target, element("onClick", "ping"), Event.class, "onClick").accept(event);
        assertTrue(target.pinged);
        // An unknown method name yields null rather than an exception.
        assertNull(ReflectionBinder.createListener(target, element("onClick", "nope"), Event.class, "onClick"));
        Consumer<Event> boom = ReflectionBinder.createListener(target, element("onClick", "boom"), Event.class, "onClick");
        // The target's exception surfaces as ReflectException only when the consumer runs, not
        // when it is created.
        assertThrows(ReflectException.class, () -> boom.accept(event));
        ReflectionBinder.setField(target, element("field", "count"), 3);
        assertEquals(3, target.count);
        // Assigning to a field that does not exist fails with ReflectException.
        assertThrows(ReflectException.class, () -> ReflectionBinder.setField(target, element("field", "missing"), 3));
    }
}
