package unnamed;

import com.google.common.base.Function;

import java.util.Optional;

/**
 * The default step's first transform (kind 0): the looked-up asset as an Optional.
 */
public final class IndexedTransform implements Function {

    public IndexedTransform(int kind) {
    }

    @Override
    public Object apply(Object found) {
        return Optional.ofNullable(found);
    }
}
