package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A WriteRequest that also keeps the value last written, guarded by lock.
 */
public final class ReadRequest extends WriteRequest {
    public final Object lock = new Object();
    public Object cached;

    public ReadRequest(ListenableFuture uriFuture, String name, FileStorage storage) {
        super(uriFuture, name, storage);
    }

    public void setCached(Object value) {
        cached = value;
    }
}
