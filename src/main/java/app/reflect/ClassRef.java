/*
 * Wraps a Class and hands out constructor, method and field finders for it; rawType and
 * constructor are aliases of getType and constructors.
 */
package app.reflect;

import app.reflect.constructor.ConstructorFinder;
import app.reflect.finder.FieldFinder;
import app.reflect.method.MethodFinder;

// A loaded class, with finders for its constructors, methods and fields.
public class ClassRef {
    private final Class type;

    public ClassRef(Class type) {
        this.type = type;
    }

    public Class getType() {
        return type;
    }

    public Class rawType() { return getType(); }

    /**
     * Each call builds a new finder, so no finder instance is shared between callers.
     */
    public ConstructorFinder constructors() {
        return new ConstructorFinder(type);
    }

    public ConstructorFinder constructor() {
        return constructors();
    }

    public MethodFinder methods() {
        return new MethodFinder(type);
    }

    public FieldFinder fields() {
        return new FieldFinder(type);
    }
}
