package unnamed;

import java.io.File;

/**
 * Where relative asset paths are looked up: under root.
 */
public final class LookupContext {
    public final File root;

    public LookupContext(File root) {
        this.root = root;
    }
}
