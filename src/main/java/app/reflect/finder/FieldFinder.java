/*
 * Finds fields of a class by chained filters: callers register predicates through named, ofType or
 * add, optionally call noSuperclasses, then call results(). results() gathers the matching fields
 * of the target class and, unless disabled, of each superclass up the chain. It wraps each field
 * as a FieldHandle and returns them, or returns an error result when nothing matched.
 */
package app.reflect.finder;

import app.reflect.Result;
import app.reflect.ReflectException;
import app.reflect.SingleElement;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class FieldFinder implements SingleElement {
    /**
     * A field passes only when every predicate accepts it. With none registered, allMatch is true,
     * so every field passes.
     */
    private List<Predicate> predicates;
    private Class targetClass;
    private boolean searchSuperclasses;

    public FieldFinder(Class target) {
        targetClass = target;
        predicates = new ArrayList();
        searchSuperclasses = true;
    }

    public FieldFinder named(String name) {
        return named(name::equals);
    }

    public FieldFinder named(Predicate predicate) {
        // The caller's predicate sees only the field name, never the Field itself.
        return add((Predicate<Field>) field -> predicate.test(field.getName()));
    }

    public FieldFinder ofType(Class type) {
        // Compares by identity, so a field declared as a subtype, or as int when Integer.class is
        // given, does not match.
        return add((Predicate<Field>) field -> field.getType() == type);
    }

    public FieldFinder add(Predicate predicate) {
        predicates.add(predicate);

        return this;
    }

    public FieldFinder noSuperclasses() {
        searchSuperclasses = false;

        return this;
    }

    @Override
    public Result results() {
        Set fields = new HashSet(fieldsOf(targetClass));

        if (searchSuperclasses) {
            // Climbs until getSuperclass returns null, that is, past Object. For an interface it
            // returns null at once.
            for (Class superclass = targetClass.getSuperclass(); superclass != null; superclass = superclass.getSuperclass()) {
                fields.addAll(fieldsOf(superclass));
            }
        }

        // An empty set means no field in the searched classes passed the filters. This is reported
        // as an error, not as an empty list.
        if (fields.isEmpty()) {
            return Result.error(new ReflectException("Field not found"));
        }

        return Result.success(new ArrayList(fields));
    }

    private Set fieldsOf(Class cls) {
        // getFields also brings in public fields inherited from superclasses and interfaces, even
        // after noSuperclasses. getDeclaredFields adds this class's non-public fields.
        Set fields = toFieldSet(cls.getFields());
        fields.addAll(toFieldSet(cls.getDeclaredFields()));
        return fields;
    }

    // Keeps only the fields that satisfy every registered predicate.
    private Set toFieldSet(Field[] fields) {
        return Arrays.stream(fields)
                .filter(field -> predicates.stream()
                        .allMatch(predicate -> predicate.test(field)))
                .map(app.reflect.FieldHandle::new)
                .collect(Collectors.toSet());
    }
}
