package unnamed;

import android.view.View;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The enabling task of the ToggleController source (DispatchingTask case 12, kind 10): shows the
 * panel again.
 */
public final class IndexedTask implements AsyncCallable {
    private final Object source;

    public IndexedTask(Object source, int kind) {
        this.source = source;
    }

    @Override
    public ListenableFuture call() {
        ((ToggleController) source).panel.setVisibility(View.VISIBLE);
        return Futures.immediateVoidFuture();
    }
}
