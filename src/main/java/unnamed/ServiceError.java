package unnamed;

import com.google.protobuf.Any;

import java.util.List;

/**
 * A failure answered by the service, with its detail messages.
 */
public class ServiceError extends Exception {
    public final List<Any> details;

    public ServiceError(String message, List<Any> details) {
        super(message);
        this.details = details;
    }
}
