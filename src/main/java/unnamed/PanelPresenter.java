package unnamed;

/**
 * Shows a panel's content in its host; what reset and refresh show belongs to the subclass.
 */
public abstract class PanelPresenter {
    public final PanelHost host;

    protected PanelPresenter(PanelHost host) {
        this.host = host;
    }

    public abstract void reset();

    public abstract void refresh();
}
