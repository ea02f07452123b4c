/*
 * Pairs a pattern string with argument names: the String[] constructor fixes the pattern to
 * "regex", while the String constructor uses defaultArgNames, {"arg0", "arg1"}.
 */
package unnamed;

public final class RegexArgs {

    public static final String[] defaultArgNames;
    public final String pattern;
    public final String[] argNames;

    static {
        // reading the constant makes sure EventOption is initialized first
        EventOption option = EventOption.ABORT_EVENT_AFTER;
        EventOption sameOption = EventOption.ABORT_EVENT_AFTER;
        defaultArgNames = new String[]{"arg0", "arg1" };
    }


    public RegexArgs(String[] argNames) {
        this.pattern = "regex";
        this.argNames = argNames;
    }

    public RegexArgs(String pattern) {
        this.pattern = pattern;
        // Every instance built this way references the same array, so writing to its elements
        // affects all of them.
        this.argNames = defaultArgNames;
    }

}
