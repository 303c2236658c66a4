package com.google.android.libraries.youtube.creation.dynamicasset;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The fetched assets by key, and the info of the latest one.
 */
public final class DynamicCreationAssetCacheViewModel {
    public final Map assets = new HashMap();
    public Optional assetInfo = Optional.empty();
}
