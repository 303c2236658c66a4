package unnamed;

import com.google.common.util.concurrent.Futures;

import java.util.function.Function;

/**
 * DispatchingTask case 15's mapper (kind 0): the parsed response as a done future.
 */
public final class IndexedMapper implements Function {

    public IndexedMapper(int kind) {
    }

    @Override
    public Object apply(Object response) {
        return Futures.immediateFuture(response);
    }
}
