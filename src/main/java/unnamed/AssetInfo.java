/*
 * Asset metadata; AssetStepsTest compares the shared DEFAULT by identity.
 */
package unnamed;

public final class AssetInfo {
    public static final AssetInfo DEFAULT = new AssetInfo();
}
