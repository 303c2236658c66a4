/*
 * Maps each severity to the Log priority that ErrorReporter passes on.
 */
package unnamed;

import android.util.Log;

public enum Severity {
    WARNING(Log.WARN);

    /** The android.util.Log priority. */
    public final int priority;

    Severity(int priority) {
        this.priority = priority;
    }
}
