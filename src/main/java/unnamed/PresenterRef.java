package unnamed;

/**
 * Holds the PanelPresenter that a ToggleController works with.
 */
public final class PresenterRef {
    public PanelPresenter value;
}
