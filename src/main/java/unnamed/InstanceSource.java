package unnamed;

/**
 * Hands out one instance.
 */
public final class InstanceSource {
    private final Object instance;

    public InstanceSource(Object instance) {
        this.instance = instance;
    }

    public Object get() {
        return instance;
    }
}
