/*
 * Holds a TokenInfo for the case-7 step; it may be null.
 */
package unnamed;

public final class TokenResponse {
    public TokenInfo tokenInfo;
}
