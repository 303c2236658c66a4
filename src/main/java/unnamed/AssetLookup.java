package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

public final class AssetLookup {

    /** The file at relativePath under the context's root, or null when there is none. */
    public static ListenableFuture find(String relativePath, LookupContext context) {
        File file = new File(context.root, relativePath);
        return Futures.immediateFuture(file.exists() ? file : null);
    }
}
