/*
 * Where the case-8 step stores continuation and params.
 */
package unnamed;

import com.google.common.base.Optional;

public final class ParamsState {
    public Optional continuation = Optional.absent();
    public boolean hasContinuation;
    public Optional params = Optional.absent();
}
