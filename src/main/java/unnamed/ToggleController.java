package unnamed;

import android.view.View;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Turns a panel on and off; its presenter sits in presenterRef.
 */
public final class ToggleController {
    public boolean enabled;
    public final View panel;
    public final PresenterRef presenterRef;
    public final Executor executor;

    public ToggleController(View panel, PresenterRef presenterRef, Executor executor) {
        this.panel = panel;
        this.presenterRef = presenterRef;
        this.executor = executor;
    }

    /** Runs the task on executor; the future completes with the task's future. */
    public ListenableFuture runAsync(AsyncCallable task, Executor executor) {
        return Futures.submitAsync(task, executor);
    }
}
