package unnamed;

import java.util.List;

/**
 * A ServiceError read through its details.
 */
public final class ServiceErrorView extends ServiceError {

    public ServiceErrorView(ServiceError error) {
        super(error.getMessage(), error.details);
    }

    public List<AnyMessage> details() {
        return details;
    }
}
