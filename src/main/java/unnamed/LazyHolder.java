package unnamed;

import javax.inject.Provider;

/**
 * Holds the Provider of a value.
 */
public final class LazyHolder {
    public final Provider provider;

    public LazyHolder(Provider provider) {
        this.provider = provider;
    }
}
