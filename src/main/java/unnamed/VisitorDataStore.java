package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Keeps the visitor data of the signed-out user.
 */
public final class VisitorDataStore {
    public volatile String visitorData;

    /** Clears the visitor data; the future completes once it is cleared. */
    public ListenableFuture reset() {
        visitorData = null;
        return Futures.immediateVoidFuture();
    }
}
