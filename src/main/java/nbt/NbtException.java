package nbt;

// Thrown when item NBT can't be read or written, or a self-test fails.
public class NbtException extends RuntimeException {
    public NbtException(String message) {
        super(message);
    }

    public NbtException(String message, Throwable cause) {
        super(message, cause);
    }
}
