package unnamed;

import java.io.File;

/**
 * One file moved from source to destination.
 */
public final class FileMove {
    public final File source;
    public final File destination;

    public FileMove(File source, File destination) {
        this.source = source;
        this.destination = destination;
    }
}
