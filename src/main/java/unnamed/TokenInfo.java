package unnamed;

/**
 * A continuation token; bit 0 of bitField0 marks token as set.
 */
public final class TokenInfo {
    public static final TokenInfo DEFAULT = new TokenInfo();

    public int bitField0;
    public String token = "";
}
