package unnamed;

import android.os.Trace;

/**
 * Begins an android.os.Trace section; close() ends it.
 */
public final class TraceSection {

    public TraceSection beginSection(String name) {
        Trace.beginSection(name);
        return this;
    }

    public void close() {
        Trace.endSection();
    }
}
