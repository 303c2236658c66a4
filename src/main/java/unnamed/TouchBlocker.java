package unnamed;

/**
 * Blocks touches to what lies under the overlay while active; the controller's caller hands it in.
 */
public interface TouchBlocker {
	void setActive(boolean active);
}
