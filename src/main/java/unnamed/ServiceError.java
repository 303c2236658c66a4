package unnamed;

import java.util.List;

/**
 * A failure answered by the service, with its detail messages.
 */
public class ServiceError extends Exception {
    public final List<AnyMessage> details;

    public ServiceError(String message, List<AnyMessage> details) {
        super(message);
        this.details = details;
    }
}
