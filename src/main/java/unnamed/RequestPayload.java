package unnamed;

/**
 * A request for a RequestHandler; the caller's type.
 */
public interface RequestPayload {
}
