package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class StorageErrors {

    /** The error of a failed write of the named data to uri, keeping the cause. */
    public static IOException wrapWriteError(FileStorage storage, Uri uri, IOException cause, String name) {
        return new IOException("Failed to write " + name + " to " + uri, cause);
    }
}
