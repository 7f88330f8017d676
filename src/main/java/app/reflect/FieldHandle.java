package app.reflect;

import java.lang.reflect.Field;
import java.util.Objects;

// A found field; bind reads its value from a receiver (null for a static field).
public class FieldHandle {
    private final Field field;

    public FieldHandle(Field field) {
        this.field = field;
    }

    public Field getField() {
        return field;
    }

    public Result bind(Object receiver) {
        return Safe.call(() -> makeAccessible(field).get(receiver));
    }

    public static Field makeAccessible(Field field) {
        field.setAccessible(true);
        return field;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldHandle && field.equals(((FieldHandle) o).field);
    }

    @Override
    public int hashCode() {
        return Objects.hash(field);
    }
}
