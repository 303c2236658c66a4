package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * The screen a PanelPresenter lives in; the caller hands it in.
 */
public interface PanelHost {
    Lifecycle.State currentState();
}
