package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;

import java.util.Optional;

/**
 * The default step's second transform (kind 1): the found asset keyed by its relative path.
 */
public final class KeyedTransform implements Function {
    private final String path;

    public KeyedTransform(String path, int kind) {
        this.path = path;
    }

    @Override
    public Object apply(Object found) {
        return ((Optional<?>) found).map(asset -> ImmutableMap.of(path, asset));
    }
}
