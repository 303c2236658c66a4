/*
 * Rewraps a ServiceError with its message and the very same details list.
 */
package unnamed;

import com.google.protobuf.Any;

import java.util.List;

/**
 * A ServiceError read through its details.
 */
public final class ServiceErrorView extends ServiceError {

    public ServiceErrorView(ServiceError error) {
        super(error.getMessage(), error.details);
    }

    public List<Any> details() {
        return details;
    }
}
