package unnamed;

/**
 * A fetched asset; bit 0x10 of bitField0 marks assetInfo as present.
 */
public final class AssetResponse {
    public static final AssetResponse DEFAULT = new AssetResponse();

    public int bitField0;
    public AssetInfo assetInfo;
}
