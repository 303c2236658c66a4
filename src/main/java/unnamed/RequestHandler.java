package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Handles a request; the caller hands it in.
 */
public interface RequestHandler {
    ListenableFuture handle(RequestPayload payload);
}
