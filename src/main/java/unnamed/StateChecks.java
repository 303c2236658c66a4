package unnamed;

import androidx.lifecycle.Lifecycle;

public final class StateChecks {

    /** True for the last lifecycle state only. */
    public static boolean isFinal(Lifecycle.State state) {
        return state == Lifecycle.State.DESTROYED;
    }
}
