package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A write of named data to the URI that uriFuture gives, through storage.
 */
public class WriteRequest {
    public final ListenableFuture uriFuture;
    public final TraceSection tracer = new TraceSection();
    public final String name;
    public final FileStorage storage;

    public WriteRequest(ListenableFuture uriFuture, String name, FileStorage storage) {
        this.uriFuture = uriFuture;
        this.name = name;
        this.storage = storage;
    }
}
