/*
 * Defines NONE as zero and compiles a combining-diacritical-marks pattern when the class loads.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class DiacriticUtils
{
    public static final int NONE = 0;

    static
    {
        final String COMBINING_DIACRITICAL_MASKS = "\\p{InCombiningDiacriticalMarks}+";
        final Pattern diacriticalMasksRegex = Pattern.compile(COMBINING_DIACRITICAL_MASKS);
    }
}
