/*
 * Reads a compound from a file through the server's NBTCompressedStreamTools, found by reflection,
 * and writes it back on save. When the file does not exist, null is handed to NbtContainer instead
 * of a read compound.
 */
package app2;

import app.reflect.ClassRef;
import app.reflect.MethodInvoker;
import app.reflect.Reflect;
import app.reflect.Result;
import nbt.NbtContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// A compound kept in a gzipped NBT file, the format of the game's level data.
public class DataStore extends NbtContainer {
    private final File file;

    public DataStore(File file) throws IOException {
        super(file.exists() ? read(file) : null);
        this.file = file;
    }

    private static Object read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // Selects the overload of the static method a that takes a single InputStream.
            return streamTools(new Class[]{InputStream.class}, in);
        }
    }

    /**
     * Opening a FileOutputStream empties any existing file before the compound is written.
     */
    public void save() throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // The write overload is chosen by the compound's runtime class followed by
            // OutputStream.
            streamTools(new Class[]{handle.getClass(), OutputStream.class}, handle, out);
        }
    }

    private static Object streamTools(Class[] types, Object... args) throws IOException {
        // The method is static, so it is invoked with a null receiver.
        Result result = ((MethodInvoker) ((ClassRef) Reflect.NMS.load("NBTCompressedStreamTools").get()).methods()
                .named("a").withParameterTypes(types).first().get()).invoke(null, args);
        // An IOException carried as the error's cause is rethrown unwrapped, so callers see the
        // IOException these methods declare.
        if (result.getError() != null && result.getError().getCause() instanceof IOException) {
            throw (IOException) result.getError().getCause();
        }
        return result.get();
    }
}
