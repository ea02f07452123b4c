/*
 * Static helpers for regular-expression text. They classify characters as word characters, hex
 * digits or ASCII alphanumerics, build flags describing the boundary between two characters, and
 * escape a code point for regex source. The character helpers take int code points, and
 * compareCharClass gives negative values their own flags. loadServices chooses where providers
 * come from, filters them through a PriorityAccessor and returns them sorted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public abstract class RegexCharUtils
{
    public static final int[] EMPTY_INTS;
    
    /**
     * A negative before sets bits 1 and 4, and before == 10 sets 1. A negative after sets 2 and 8,
     * and after == 10 sets 2. Then 32 is added if both sides agree on being word characters,
     * otherwise 16. Before 97 and after 32 give 16; before -1 and after 10 give 5 | 2 | 32 = 39.
     */
    public static int compareCharClass(final int before, final int after) {
        int flags = 0;
        if (before < 0) {
            flags = 5;
        }
        if (before == 10) {
            flags |= 0x1;
        }
        if (after < 0) {
            flags |= 0xA;
        }
        if (after == 10) {
            flags |= 0x2;
        }
        return flags | ((isWordChar(before) == isWordChar(after)) ? 32 : 16);
    }
    
    /**
     * Code points up to 255 are escaped when below 32, from 127 to 160, or equal to 173. Above
     * 255, a code point is escaped when it is in none of the five CaseTable range sets. Everything
     * else is written literally.
     */
    public static void appendEscapedCodePoint(int codePoint, final StringBuilder sb) {
        // Non-printable code points get an escape sequence
        if (codePoint <= 255
                ? (codePoint < 32 || codePoint >= 127) && (codePoint < 161 || codePoint == 173)
                : !AtomicHelpers.containsInStepRanges(CaseTable.I, codePoint) && !AtomicHelpers.containsInStepRanges(CaseTable.J, codePoint) && !AtomicHelpers.containsInStepRanges(CaseTable.K, codePoint) && !AtomicHelpers.containsInStepRanges(CaseTable.E, codePoint) && !AtomicHelpers.containsInStepRanges(CaseTable.F, codePoint)) {
            switch (codePoint) {
                case 8: {
                    sb.append("\\b");
                    break;
                }
                case 9: {
                    sb.append("\\t");
                    break;
                }
                case 10: {
                    sb.append("\\n");
                    break;
                }
                case 12: {
                    sb.append("\\f");
                    break;
                }
                case 13: {
                    sb.append("\\r");
                    break;
                }
                case 92: {
                    sb.append("\\\\");
                    break;
                }
                case 34: {
                    sb.append("\\\"");
                    break;
                }
                default: {
                    // Uses the short form with two hex digits below 256 and the braced form
                    // otherwise; 7 becomes \x07, and an escaped 0x1F600 becomes \x{1f600}.
                    final String hexString = Integer.toHexString(codePoint);
                    if (codePoint < 256) {
                        sb.append("\\x");
                    }
                    else {
                        sb.append("\\x{");
                    }
                    if (codePoint < 256 && hexString.length() == 1) {
                        sb.append('0');
                    }
                    sb.append(hexString);
                    if (codePoint >= 256) {
                        sb.append('}');
                    }
                    break;
                }
            }
            return;
        }
        // Regex metacharacters get a single backslash prefix, so '(' becomes \(.
        if ("\\.+*?()|[]{}^$".indexOf((char)codePoint) >= 0) {
            sb.append('\\');
        }
        sb.appendCodePoint(codePoint);
    }
    
    public static boolean isWordChar(final int c) {
        // Accepts ASCII letters, digits and underscore only, so negative values are never word
        // characters.
        return (65 <= c && c <= 90) || (97 <= c && c <= 122) || (48 <= c && c <= 57) || c == 95;
    }
    
    public static boolean isAsciiAlphanumeric(final int c) {
        return (48 <= c && c <= 57) || (65 <= c && c <= 90) || (97 <= c && c <= 122);
    }
    
    /**
     * Returns 0–15 for 0-9, a-f and A-F ('c' is 99 - 87 = 12), and -1 for anything else.
     */
    public static int hexDigitValue(final int c) {
        if (48 <= c && c <= 57) {
            return c - 48;
        }
        if (97 <= c && c <= 102) {
            return c - 87;
        }
        if (65 <= c && c <= 70) {
            return c - 55;
        }
        return -1;
    }
    
    /**
     * A ListIterator is used as is. Otherwise, if android.app.Application cannot be loaded through
     * clazz's class loader, the given iterator is used unless it is empty, in which case
     * ServiceLoader supplies providers. If the class loads, classSource lists provider classes,
     * which are instantiated through their public no-argument constructors.
     */
    public static List loadServices(final Class clazz, final Iterator iterator, final Provider3 classSource, final PriorityAccessor comparator) {
        Iterator providers = iterator;
        resolve: {
            if (!(iterator instanceof ListIterator)) {
                final ClassLoader classLoader = clazz.getClassLoader();
                try {
                    Class.forName("android.app.Application", false, classLoader);
                }
                catch (final Exception ex) {
                    if (!iterator.hasNext()) {
                        providers = ServiceLoader.load(clazz).iterator();
                    }
                    break resolve;
                }
                final Iterable<Class> iterable = (Iterable<Class>) classSource.get();
                final ArrayList<Object> instances = new ArrayList<>();
                for (final Class providerClass : iterable) {
                    Object instance = null;
                    try {
                        instance = providerClass.asSubclass(clazz).getConstructor(new Class[0]).newInstance(new Object[0]);
                    }
                    catch (final ClassCastException ex) {}
                    catch (final Throwable t) {
                        throw new ServiceConfigurationError(String.format("Provider %s could not be instantiated %s", providerClass.getName(), t), t);
                    }
                    if (instance != null) {
                        instances.add(instance);
                    }
                }
                providers = instances.iterator();
            }
        }

        final ArrayList available = new ArrayList();
        while (providers.hasNext()) {
            final Object candidate = providers.next();
            // Candidates rejected by comparator.j are dropped. The rest are sorted in the reverse
            // of the PriorityComparator order, and the result cannot be modified.
            if (comparator.j(candidate)) {
                available.add(candidate);
            }
        }

        Collections.sort(available, Collections.reverseOrder(new PriorityComparator(comparator, (byte)2)));

        return Collections.unmodifiableList(available);
    }
    
    static {
        EMPTY_INTS = new int[0];
    }
}
