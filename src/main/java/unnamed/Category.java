/*
 * Log tags for ErrorReporter; each constant's name becomes the tag.
 */
package unnamed;

public enum Category {
    account
}
