package unnamed;

import com.google.common.util.concurrent.Futures;

import java.util.function.Supplier;

/**
 * DispatchingTask case 15's fallback (kind 8): the step failing with the error.
 */
public final class IndexedSupplier implements Supplier {
    private final Throwable error;

    public IndexedSupplier(Throwable error, int kind) {
        this.error = error;
    }

    @Override
    public Object get() {
        return Futures.immediateFailedFuture(error);
    }
}
