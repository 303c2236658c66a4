/*
 * Request for one asset; key stays null until a caller sets it.
 */
package unnamed;

public final class AssetRequest {
    public AssetKey key;
}
