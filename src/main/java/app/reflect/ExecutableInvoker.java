package app.reflect;

import java.lang.reflect.Executable;

// Base of the invokers that hold a method or constructor.
public abstract class ExecutableInvoker extends Invocable {
    private final Executable executable;

    protected ExecutableInvoker(Executable executable) {
        this.executable = executable;
    }

    public Executable getExecutable() {
        return executable;
    }

    protected abstract ExecutableInvoker self();
}
