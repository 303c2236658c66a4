package unnamed;

public final class TokenState {
    public Maybe token = MaybeAbsent.INSTANCE;
    public boolean hasToken;
}
