package nbt;

public interface Tests {
    interface Nbt {
        // A self-test run when the plug-in loads; it throws when it fails.
        interface Test {
            void run();
        }
    }
}
