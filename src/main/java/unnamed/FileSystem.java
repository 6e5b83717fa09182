/*
 * Wraps `java.io.File` creation, `exists` and `length` in overridable instance methods;
 * `fileLength` gives 0 for a missing file, as `File.length` does.
 */
package unnamed;

import java.io.File;

public class FileSystem {

    public boolean fileExists(File newFile) {
        return newFile.exists();
    }

    public File newFile(String modelPath) {
        return new File(modelPath);
    }

    public long fileLength(File assetFile) {
        return assetFile.length();
    }
}
