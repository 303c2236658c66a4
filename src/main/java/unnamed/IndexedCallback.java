package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Watches a visitor data reset; kind tells which step started it. A failure is reported.
 */
public final class IndexedCallback implements FutureCallback {
    private final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        ErrorReporter.report(Severity.WARNING, Category.account, "Failed to reset visitor data (" + kind + "): " + t);
    }
}
