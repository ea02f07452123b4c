// Stand-in for ML Kit's TranslateLanguage list under its shrunk name: the language codes that on-device translation supports.
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class TranslationLanguages {
    private static final Set<String> SUPPORTED = new HashSet<>(Arrays.asList(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et", "fa", "fi", "fr",
            "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka", "kn", "ko", "lt", "lv", "mk",
            "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl",
            "tr", "uk", "ur", "vi", "zh"));

    public static Set<String> getSupported() {
        return SUPPORTED;
    }
}
