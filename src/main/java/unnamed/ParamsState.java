package unnamed;

public final class ParamsState {
    public Maybe continuation = MaybeAbsent.INSTANCE;
    public boolean hasContinuation;
    public Maybe params = MaybeAbsent.INSTANCE;
}
