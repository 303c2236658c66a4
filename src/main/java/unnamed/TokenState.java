/*
 * Where the case-7 step stores the token and whether one arrived.
 */
package unnamed;

import com.google.common.base.Optional;

public final class TokenState {
    public Optional token = Optional.absent();
    public boolean hasToken;
}
