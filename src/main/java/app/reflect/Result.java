/*
 * Wraps either a value or a throwable so callers can chain mapping, fallback and combining without
 * try blocks. A result counts as successful exactly when its error is null, and each accessor or
 * transform branches on that check; getValue rethrows the stored error wrapped in
 * ReflectException, while orElse and or fall back without throwing.
 */
package app.reflect;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

public class Result {
    private Object value;
    /**
     * Success is decided only by this field being null, so a successful result may still hold a
     * null value.
     */
    private Throwable error;

    private Result(Object o, Throwable e) {
        value = o;
        error = e;
    }

    public Object getValue() {
        throwIfError();
        return value;
    }

    public Object get() {
        return getValue();
    }

    public Throwable getError() {
        return error;
    }

    public Object orElse(Object o) {
        if (isSuccess()) {
            return value;
        }
        return o;
    }

    public Result or(Result other) {
        if (isSuccess()) {
            return this;
        }
        return other;
    }

    // Returns the first failed result, or both values merged by the function.
    public Result combine(Result other, BiFunction function) {
        if (!isSuccess()) {
            return this;
        }
        if (!other.isSuccess()) {
            return other;
        }
        // Reached only when both results succeed, so neither getValue call can throw; a null
        // returned by the function still yields a success.
        return of(function.apply(getValue(), other.getValue()));
    }

    public void throwIfError() {
        if (!isSuccess()) {
            throw new ReflectException("Error retrieving value", error);
        }
    }

    public boolean isSuccess() {
        return error == null;
    }

    public boolean isAvailable() { return isSuccess(); }

    public boolean isPresent() { return isSuccess(); }

    public void result() { throwIfError(); }

    public Result map(Function function) {
        if (isSuccess()) {
            return of(function.apply(getValue()));
        }
        return error(getError());
    }

    public Result mapNullable(Function function) {
        if (isSuccess()) {
            // A null value skips the function entirely, so a function that dereferences its
            // argument gives success(null) here instead of throwing a NullPointerException.
            if (getValue() == null) {
                return of(null);
            }
            return of(function.apply(getValue()));
        }
        return error(getError());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Result other = (Result) o;
        return Objects.equals(value, other.value) && Objects.equals(error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, error);
    }

    public static Result of(Object o) {
        return new Result(o, null);
    }

    public static Result success(Object o) { return of(o); }

    /**
     * Passing null here produces a successful result holding null, because success is judged by
     * the error alone.
     */
    public static Result error(Throwable e) {
        return new Result(null, e);
    }
}
