package unnamed;

import android.net.Uri;

public final class UriPaths {

    /** The URI with suffix added to its path. */
    public static Uri withSuffix(Uri uri, String suffix) {
        return uri.buildUpon().path(uri.getPath() + suffix).build();
    }
}
