package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileMoves {

    /** Moves source to destination; an IOException when the move fails. */
    public static void move(File source, File destination) throws IOException {
        Files.move(source.toPath(), destination.toPath());
    }
}
