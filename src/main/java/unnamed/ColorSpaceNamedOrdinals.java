/*
 * Builds, once at class load, a table that maps each ColorSpace.Named ordinal to a fixed case
 * number from 1 to 18, so code can switch on a small int instead of the enum. Constants that the
 * running platform lacks are skipped and keep the value 0.
 */
package unnamed;

import android.graphics.ColorSpace;

public abstract class ColorSpaceNamedOrdinals {

    /**
     * Indexed by ColorSpace.Named.ordinal(); a slot holding 0 matches none of the case numbers 1
     * to 18.
     */
    public static final int[] $SwitchMap$android$graphics$ColorSpace$Named;

    static {
        // Sized from the enum as it exists on the device, so every ordinal the platform defines
        // has a slot.
        int[] ordinals = new int[ColorSpace.Named.values().length];
        // Each lookup is wrapped on its own: if a constant is absent at runtime, touching it
        // throws NoSuchFieldError, its slot stays 0, and the remaining entries are still filled
        // in.
        try {
            ordinals[ColorSpace.Named.SRGB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.LINEAR_SRGB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.EXTENDED_SRGB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.BT709.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.BT2020.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.DCI_P3.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.DISPLAY_P3.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.NTSC_1953.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.SMPTE_C.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.ADOBE_RGB.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.PRO_PHOTO_RGB.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.ACES.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.ACESCG.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.CIE_XYZ.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.CIE_LAB.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.BT2020_HLG.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ColorSpace.Named.BT2020_PQ.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is set, so the field never holds a partly filled table.
        $SwitchMap$android$graphics$ColorSpace$Named = ordinals;
    }
}
