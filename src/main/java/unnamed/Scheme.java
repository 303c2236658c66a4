package unnamed;

import android.content.Context;

/**
 * A colour scheme: a title and its colours, each a resource id.
 */
public final class Scheme {
    public Context context;
    public int title;
    public int backgroundColor;
    public int surfaceColor;
    public int primaryTextColor;
    public int secondaryTextColor;
    public int dividerColor;
    public int accentColor;
    public int highlightColor;
    public int iconColor;
    public int buttonColor;
}
