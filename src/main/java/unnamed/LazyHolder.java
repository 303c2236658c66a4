package unnamed;

/**
 * Holds the InstanceSource that provides a value.
 */
public final class LazyHolder {
    public final InstanceSource provider;

    public LazyHolder(InstanceSource provider) {
        this.provider = provider;
    }
}
