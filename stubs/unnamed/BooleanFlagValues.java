// Stand-in for a renamed measurement flag set with one boolean flag. With no flag server the flag reads its default (off).
package unnamed;

import java.util.function.Supplier;

public final class BooleanFlagValues {
    public static final Supplier<Object> flag = () -> Boolean.FALSE;
}
