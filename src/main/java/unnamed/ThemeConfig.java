/*
 * Builds, once when the class is initialized, a fixed sequence of ten color schemes and a palette
 * that offers them. Each scheme is filled setter by setter on its own builder and frozen by
 * build(). The ten results go into the immutable schemes list in declaration order. That list is
 * then handed to a palette builder along with size and padding values and the label and selection
 * switches. Both results sit in static final fields, so every reader shares the same instances and
 * neither field can be reassigned.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ThemeConfig {
    // Built-in color schemes, in the order they are offered
    public static final ImmutableList schemes;
    /**
     * Set once in the static block from the contents of schemes, so it sees the schemes in the
     * same order as the list.
     */
    public static final Palette palette;

    static {
        // A fresh builder per scheme keeps values set for one scheme from carrying into the next.
        // In this first scheme, background and surface get the same value, as do secondary text
        // and icon, and accent and button.
        SchemeBuilder builder1 = new SchemeBuilder(null);
        builder1.setTitle(2132020365);
        builder1.setBackgroundColor(2131102664);
        builder1.setSurfaceColor(2131102664);
        builder1.setPrimaryTextColor(2131102996);
        builder1.setSecondaryTextColor(2131102692);
        builder1.setDividerColor(2131102717);
        builder1.setAccentColor(2131102992);
        builder1.setHighlightColor(2131102993);
        builder1.setIconColor(2131102692);
        builder1.setButtonColor(2131102992);
        Scheme scheme1 = builder1.build();

        // Here accent and button reuse the secondary text value rather than having one of their
        // own.
        SchemeBuilder builder2 = new SchemeBuilder(null);
        builder2.setTitle(2132020353);
        builder2.setBackgroundColor(2131102650);
        builder2.setSurfaceColor(2131102641);
        builder2.setPrimaryTextColor(2131103060);
        builder2.setSecondaryTextColor(2131103059);
        builder2.setDividerColor(2131102707);
        builder2.setAccentColor(2131103059);
        builder2.setHighlightColor(2131103061);
        builder2.setIconColor(2131102682);
        builder2.setButtonColor(2131103059);
        Scheme scheme2 = builder2.build();

        // From this scheme through the tenth, accent, icon and button share one value each time.
        SchemeBuilder builder3 = new SchemeBuilder(null);
        builder3.setTitle(2132020361);
        builder3.setBackgroundColor(2131102659);
        builder3.setSurfaceColor(2131102645);
        builder3.setPrimaryTextColor(2131102669);
        builder3.setSecondaryTextColor(2131102687);
        builder3.setDividerColor(2131102712);
        builder3.setAccentColor(2131102699);
        builder3.setHighlightColor(2131102677);
        builder3.setIconColor(2131102699);
        builder3.setButtonColor(2131102699);
        Scheme scheme3 = builder3.build();

        SchemeBuilder builder4 = new SchemeBuilder(null);
        builder4.setTitle(2132020359);
        builder4.setBackgroundColor(2131102656);
        builder4.setSurfaceColor(2131102643);
        builder4.setPrimaryTextColor(2131102667);
        builder4.setSecondaryTextColor(2131102685);
        builder4.setDividerColor(2131102710);
        builder4.setAccentColor(2131102697);
        builder4.setHighlightColor(2131102675);
        builder4.setIconColor(2131102697);
        builder4.setButtonColor(2131102697);
        Scheme scheme4 = builder4.build();

        SchemeBuilder builder5 = new SchemeBuilder(null);
        builder5.setTitle(2132020366);
        builder5.setBackgroundColor(2131102665);
        builder5.setSurfaceColor(2131102649);
        builder5.setPrimaryTextColor(2131102673);
        builder5.setSecondaryTextColor(2131102693);
        builder5.setDividerColor(2131102718);
        builder5.setAccentColor(2131102704);
        builder5.setHighlightColor(2131102681);
        builder5.setIconColor(2131102704);
        builder5.setButtonColor(2131102704);
        Scheme scheme5 = builder5.build();

        SchemeBuilder builder6 = new SchemeBuilder(null);
        builder6.setTitle(2132020362);
        builder6.setBackgroundColor(2131102660);
        builder6.setSurfaceColor(2131102646);
        builder6.setPrimaryTextColor(2131102670);
        builder6.setSecondaryTextColor(2131102688);
        builder6.setDividerColor(2131102713);
        builder6.setAccentColor(2131102700);
        builder6.setHighlightColor(2131102678);
        builder6.setIconColor(2131102700);
        builder6.setButtonColor(2131102700);
        Scheme scheme6 = builder6.build();

        SchemeBuilder builder7 = new SchemeBuilder(null);
        builder7.setTitle(2132020363);
        builder7.setBackgroundColor(2131102661);
        builder7.setSurfaceColor(2131102647);
        builder7.setPrimaryTextColor(2131102671);
        builder7.setSecondaryTextColor(2131102689);
        builder7.setDividerColor(2131102714);
        builder7.setAccentColor(2131102701);
        builder7.setHighlightColor(2131102679);
        builder7.setIconColor(2131102701);
        builder7.setButtonColor(2131102701);
        Scheme scheme7 = builder7.build();

        SchemeBuilder builder8 = new SchemeBuilder(null);
        builder8.setTitle(2132020360);
        builder8.setBackgroundColor(2131102658);
        builder8.setSurfaceColor(2131102644);
        builder8.setPrimaryTextColor(2131102668);
        builder8.setSecondaryTextColor(2131102686);
        builder8.setDividerColor(2131102711);
        builder8.setAccentColor(2131102698);
        builder8.setHighlightColor(2131102676);
        builder8.setIconColor(2131102698);
        builder8.setButtonColor(2131102698);
        Scheme scheme8 = builder8.build();

        SchemeBuilder builder9 = new SchemeBuilder(null);
        builder9.setTitle(2132020356);
        builder9.setBackgroundColor(2131102652);
        builder9.setSurfaceColor(2131102642);
        builder9.setPrimaryTextColor(2131102666);
        builder9.setSecondaryTextColor(2131102683);
        builder9.setDividerColor(2131102708);
        builder9.setAccentColor(2131102695);
        builder9.setHighlightColor(2131102674);
        builder9.setIconColor(2131102695);
        builder9.setButtonColor(2131102695);
        Scheme scheme9 = builder9.build();

        SchemeBuilder builder10 = new SchemeBuilder(null);
        builder10.setTitle(2132020364);
        builder10.setBackgroundColor(2131102663);
        builder10.setSurfaceColor(2131102648);
        builder10.setPrimaryTextColor(2131102672);
        builder10.setSecondaryTextColor(2131102690);
        builder10.setDividerColor(2131102715);
        builder10.setAccentColor(2131102702);
        builder10.setHighlightColor(2131102680);
        builder10.setIconColor(2131102702);
        builder10.setButtonColor(2131102702);
        Scheme scheme10 = builder10.build();

        // A scheme's position in this list is its offering order; for example, scheme3 sits at
        // index 2. ImmutableList.of rejects null elements, so a build() that returned null would
        // throw here and fail class initialization.
        schemes = ImmutableList.of(scheme1, scheme2, scheme3, scheme4, scheme5, scheme6,
            scheme7, scheme8, scheme9, scheme10);

        // The palette takes two separate size values, one of them for the selected state, plus a
        // padding value set below.
        PaletteBuilder paletteBuilder = Palette.builder();
        paletteBuilder.setSelectedSizeRes(2131170311);
        paletteBuilder.setSizeRes(2131170313);

        // Both switches are set on the builder before build(), because the palette is only
        // produced at the end of this block.
        paletteBuilder.enableLabels();
        paletteBuilder.enableSelection();
        paletteBuilder.setPaddingRes(2131170312);

        // schemes must already be assigned when this runs, since Java rejects reading a blank
        // static final by simple name before it is definitely assigned. This step therefore cannot
        // move above the list's creation.
        paletteBuilder.setSchemes(ImmutableList.copyOf(schemes));
        // Built last, after every setter, so the palette carries all of the configuration above.
        // If any step in this block throws, class initialization fails and neither field becomes
        // usable.
        palette = paletteBuilder.build();
    }
}
