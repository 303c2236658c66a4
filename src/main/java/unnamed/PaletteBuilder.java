/*
 * Fills one Palette in place; build returns that same object, so setters called after build still
 * change it.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class PaletteBuilder {
    private final Palette palette = new Palette();

    public void setSelectedSizeRes(int selectedSizeRes) {
        palette.selectedSizeRes = selectedSizeRes;
    }

    public void setSizeRes(int sizeRes) {
        palette.sizeRes = sizeRes;
    }

    public void setPaddingRes(int paddingRes) {
        palette.paddingRes = paddingRes;
    }

    /**
     * Labels and selection can only be switched on; fields never set stay 0 or false.
     */
    public void enableLabels() {
        palette.labelsEnabled = true;
    }

    public void enableSelection() {
        palette.selectionEnabled = true;
    }

    public void setSchemes(ImmutableList schemes) {
        palette.schemes = schemes;
    }

    public Palette build() {
        return palette;
    }
}
