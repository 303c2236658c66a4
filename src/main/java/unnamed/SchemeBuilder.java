/*
 * Fills a single Scheme in place: the constructor stores the context, each setter copies one
 * resource id into its field without checking it, and build returns that same object rather than a
 * copy.
 */
package unnamed;

import android.content.Context;

/**
 * Builds one Scheme; every value is a resource id.
 */
public final class SchemeBuilder {
    /**
     * Colours never set stay 0, which is not a valid Android resource id, so every colour a caller
     * uses must be set.
     */
    private final Scheme scheme = new Scheme();

    /** context resolves the ids; null leaves that to the scheme's user. */
    public SchemeBuilder(Context context) {
        scheme.context = context;
    }

    public void setTitle(int title) {
        scheme.title = title;
    }

    public void setBackgroundColor(int backgroundColor) {
        scheme.backgroundColor = backgroundColor;
    }

    public void setSurfaceColor(int surfaceColor) {
        scheme.surfaceColor = surfaceColor;
    }

    public void setPrimaryTextColor(int primaryTextColor) {
        scheme.primaryTextColor = primaryTextColor;
    }

    public void setSecondaryTextColor(int secondaryTextColor) {
        scheme.secondaryTextColor = secondaryTextColor;
    }

    public void setDividerColor(int dividerColor) {
        scheme.dividerColor = dividerColor;
    }

    public void setAccentColor(int accentColor) {
        scheme.accentColor = accentColor;
    }

    public void setHighlightColor(int highlightColor) {
        scheme.highlightColor = highlightColor;
    }

    public void setIconColor(int iconColor) {
        scheme.iconColor = iconColor;
    }

    public void setButtonColor(int buttonColor) {
        scheme.buttonColor = buttonColor;
    }

    /**
     * Setters called after this still change the scheme already handed out.
     */
    public Scheme build() {
        return scheme;
    }
}
