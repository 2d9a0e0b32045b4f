/*
 * Appends dex paths to the path list of an existing class loader by reflection, and records each
 * path it adds.
 */
package hotfix;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import dalvik.system.BaseDexClassLoader;

/**
 * Adds patch dex files to the app's class loader, so that classes they hold are found by name.
 */
public final class HotfixLoader {
    /**
     * Absolute paths of the dex files added so far.
     */
    public static final Set<String> loadedPaths = new LinkedHashSet<>();

    private HotfixLoader() {
    }

    /**
     * Synchronized, so two calls cannot interleave their additions or records. The loader must be
     * a BaseDexClassLoader, or reading the field throws.
     */
    public static synchronized void loadDexFiles(ClassLoader loader, List<String> paths, File optimizedDir)
            throws ReflectiveOperationException {
        Field pathListField = BaseDexClassLoader.class.getDeclaredField("pathList");
        pathListField.setAccessible(true);
        Object pathList = pathListField.get(loader);
        Method addDexPath = pathList.getClass().getDeclaredMethod("addDexPath", String.class, File.class);
        addDexPath.setAccessible(true);
        for (String path : paths) {
            addDexPath.invoke(pathList, path, optimizedDir);
            // A path is recorded only after its add call returns. If one fails, that path and
            // every later one stay unrecorded and the exception propagates.
            loadedPaths.add(path);
        }
    }
}
