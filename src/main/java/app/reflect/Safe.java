package app.reflect;

import java.util.concurrent.Callable;

// Runs a call and wraps its outcome: its value, or the exception it threw.
public class Safe {
    public static Result call(Callable callable) {
        try {
            return Result.of(callable.call());
        } catch (Exception e) {
            return Result.error(e);
        }
    }
}
