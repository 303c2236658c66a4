package unnamed;

/**
 * A value that may be absent: Maybe.of holds one, MaybeAbsent.INSTANCE holds none.
 */
public class Maybe {
    private final Object value;

    Maybe(Object value) {
        this.value = value;
    }

    public static Maybe of(Object value) {
        return new Maybe(value);
    }

    public boolean isPresent() {
        return true;
    }

    public Object get() {
        return value;
    }
}
