package unnamed;

/**
 * The key of an asset in the cache.
 */
public final class AssetKey {
    public static final AssetKey DEFAULT = new AssetKey();
}
