package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Segments are joined by "\u0001\u0001"; inside a segment '\0' is written as "\u0001\u0010"
 * and '\u0001' as "\u0001\u0011".
 */
public abstract class ResourcePathCodec
{
    public static SlashPath decodePath(final String s) {
        final int length = s.length();
        ArgumentChecks.checkArgument(length >= 2, "Invalid path \"%s\"", s);
        List list;
        if (length == 2) {
            ArgumentChecks.checkArgument(s.charAt(0) == '\u0001' && s.charAt(1) == '\u0001', "Non-empty path \"%s\" had length 2", s);
            list = Collections.EMPTY_LIST;
        }
        else {
            int i = 0;
            final int n = s.length() - 2;
            final ArrayList list2 = new ArrayList();
            final StringBuilder sb = new StringBuilder();
            while (i < length) {
                final int index = s.indexOf(1, i);
                if (index < 0 || index > n) {
                    ErrorReporter.fail(Analytics.concat("Invalid encoded resource path: \"", s, "\""));
                    return null;
                }
                switch (s.charAt(index + 1)) {
                    default: {
                        ErrorReporter.fail(Analytics.concat("Invalid encoded resource path: \"", s, "\""));
                        return null;
                    }
                    case 17: {
                        sb.append(s.substring(i, index + 1));
                        break;
                    }
                    case 16: {
                        sb.append(s.substring(i, index));
                        sb.append('\0');
                        break;
                    }
                    case 1: {
                        String s2 = s.substring(i, index);
                        if (sb.length() != 0) {
                            sb.append(s2);
                            s2 = sb.toString();
                            sb.setLength(0);
                        }
                        list2.add(s2);
                        break;
                    }
                }
                i = index + 2;
            }
            list = list2;
        }
        return SlashPath.of(list);
    }
    
    public static String encodePath(final PathBase pathBase) {
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        for (int size = pathBase.segments.size(); i < size; ++i) {
            if (sb.length() > 0) {
                sb.append('\u0001');
                sb.append('\u0001');
            }
            final String segment = pathBase.getSegment(i);
            for (int length = segment.length(), j = 0; j < length; ++j) {
                final char char1 = segment.charAt(j);
                switch (char1) {
                    default: {
                        sb.append(char1);
                        break;
                    }
                    case 1: {
                        sb.append('\u0001');
                        sb.append('\u0011');
                        break;
                    }
                    case 0: {
                        sb.append('\u0001');
                        sb.append('\u0010');
                        break;
                    }
                }
            }
        }
        return sb.append('\u0001').append('\u0001').toString();
    }
}
