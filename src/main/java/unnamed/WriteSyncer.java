package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes what was written to the stream it is bound to reach the disk.
 */
public final class WriteSyncer {
    /** Bound by FileStorage.open. */
    public FileOutputStream stream;

    public void sync() throws IOException {
        stream.getFD().sync();
    }
}
