package unnamed;

import android.util.Log;

public final class ErrorReporter {

    /** Logs the message at the severity, tagged with the category. */
    public static void report(Severity severity, Category category, String message) {
        Log.println(severity.priority, category.name(), message);
    }
}
