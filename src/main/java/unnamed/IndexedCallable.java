package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * DispatchingTask case 16's work (kind 3): writes the bitmap as PNG to the task's file and gives
 * that file.
 */
public final class IndexedCallable implements Callable {
    private final BitmapTask task;
    private final Bitmap bitmap;

    public IndexedCallable(BitmapTask task, Bitmap bitmap, int kind) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public Object call() throws Exception {
        try (OutputStream stream = new FileOutputStream(task.file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return task.file;
    }
}
