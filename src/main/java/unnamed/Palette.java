package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * The schemes offered for picking, with the sizes (dimension resource ids) of their swatches.
 */
public final class Palette {
    public int selectedSizeRes;
    public int sizeRes;
    public int paddingRes;
    public boolean labelsEnabled;
    public boolean selectionEnabled;
    public ImmutableList schemes = ImmutableList.of();

    public static PaletteBuilder builder() {
        return new PaletteBuilder();
    }
}
