package unnamed;

import com.google.android.libraries.youtube.creation.dynamicasset.DynamicCreationAssetCacheViewModel;

/**
 * One asset fetch: its request and the cache that takes the response.
 */
public final class AssetFetch {
    public final AssetRequest request;
    public final DynamicCreationAssetCacheViewModel cache;

    public AssetFetch(AssetRequest request, DynamicCreationAssetCacheViewModel cache) {
        this.request = request;
        this.cache = cache;
    }
}
