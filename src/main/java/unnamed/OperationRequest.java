package unnamed;

import android.net.Uri;

/**
 * What a FileOperation works on: the storage and the URI in it.
 */
public final class OperationRequest {
    public final FileStorage storage;
    public final Uri uri;

    public OperationRequest(FileStorage storage, Uri uri) {
        this.storage = storage;
        this.uri = uri;
    }
}
