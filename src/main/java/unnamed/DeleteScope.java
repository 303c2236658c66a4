package unnamed;

/**
 * The open option with which FileStorage hands out the File at a URI, for deleting it.
 */
public final class DeleteScope {
    /** Whether a link at the URI is handed out as the link itself rather than what it points to. */
    public boolean keepLinks;

    /** Readies the scope for a delete: a link is to be removed as a link, not followed. */
    public void prepare() {
        keepLinks = true;
    }
}
