package unnamed;

import java.util.NoSuchElementException;

/**
 * The absent Maybe.
 */
public final class MaybeAbsent extends Maybe {
    public static final MaybeAbsent INSTANCE = new MaybeAbsent();

    private MaybeAbsent() {
        super(null);
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new NoSuchElementException("absent");
    }
}
