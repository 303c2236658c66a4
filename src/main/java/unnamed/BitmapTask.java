/*
 * Pairs the executor a bitmap write is handed to with the file it writes; both are fixed at
 * construction.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Writes bitmaps to file, on executor.
 */
public final class BitmapTask {
    public final Executor executor;
    public final File file;

    public BitmapTask(Executor executor, File file) {
        this.executor = executor;
        this.file = file;
    }
}
