package app2;

// A value that reports its updates to the holder it belongs to.
public abstract class ValueHolder {
    private final ValueHolder parent;
    private Object value;

    protected ValueHolder(ValueHolder parent, Object value) {
        this.parent = parent;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    protected void setValue(Object value) {
        this.value = value;
    }

    // Stores the value, then reports the update.
    public void set(Object value) {
        setValue(value);
        onUpdate();
    }

    protected void onUpdate() {
        if (parent != null) {
            parent.onUpdate();
        }
    }
}
