package unnamed;

import java.io.IOException;

/**
 * An operation on the file at a request's URI.
 */
public interface FileOperation {
    Object execute(OperationRequest request) throws IOException;
}
