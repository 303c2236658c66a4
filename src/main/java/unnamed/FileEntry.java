/*
 * Wraps a single File, fixed once the entry is constructed.
 */
package unnamed;

import java.io.File;

public final class FileEntry {
    public final File file;

    public FileEntry(File file) {
        this.file = file;
    }
}
