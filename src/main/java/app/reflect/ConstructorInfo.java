/*
 * Wraps a reflective constructor. newInstance runs it through Safe.call, so any exception comes
 * back as an error Result instead of being thrown; equality and hashing follow the wrapped
 * Constructor.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.util.Objects;

// A found constructor; newInstance forces accessibility and wraps the outcome.
public class ConstructorInfo extends ExecutableInvoker {
    public ConstructorInfo(Executable constructor) {
        super(constructor);
    }

    protected ExecutableInvoker self() {
        return this;
    }

    protected Invocable target() {
        return self();
    }

    public Constructor getConstructor() {
        // The executable given to the constructor must be a Constructor, or this cast throws
        // ClassCastException; inside newInstance, Safe.call turns that into an error Result.
        return (Constructor) getExecutable();
    }

    public Result newInstance(Object... args) {
        return Safe.call(() -> {
            Constructor constructor = getConstructor();
            // Forcing accessibility lets private and package-private constructors be invoked as
            // well.
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConstructorInfo && getConstructor().equals(((ConstructorInfo) o).getConstructor());
    }

    @Override
    public int hashCode() {
        // Hashes the same Constructor that equals compares, so equal wrappers hash equally.
        return Objects.hash(getConstructor());
    }
}
