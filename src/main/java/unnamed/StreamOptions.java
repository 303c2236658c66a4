package unnamed;

/**
 * The open option with which FileStorage hands out an OutputStream; each syncer is bound to it.
 */
public final class StreamOptions {
    public WriteSyncer[] syncers;
}
