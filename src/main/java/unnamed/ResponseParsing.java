package unnamed;

/**
 * Parses responses out of error details with the MessageParser that lazyParser provides.
 */
public final class ResponseParsing {
    public final LazyHolder lazyParser;

    public ResponseParsing(LazyHolder lazyParser) {
        this.lazyParser = lazyParser;
    }
}
