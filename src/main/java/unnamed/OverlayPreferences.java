package unnamed;

/**
 * The overlay's settings; the controller's caller hands them in.
 */
public interface OverlayPreferences {
	boolean isFeatureEnabled();
}
