// Stand-in for two renamed library helpers under one name: a completion flag guarded by its own lock, and a
// metadata value that remembers whether it was given (present) or is only a default (of).
package unnamed;

public class CompletionFlag {
    public final Object lock = new Object();
    public boolean completed;
    public Object value;
    public boolean present;

    public CompletionFlag() {
    }

    private CompletionFlag(Object value, boolean present) {
        this.value = value;
        this.present = present;
    }

    // A default value, not one that was given.
    public static CompletionFlag of(Object defaultValue) {
        return new CompletionFlag(defaultValue, false);
    }

    // A value that was given.
    public static CompletionFlag present(Object value) {
        return new CompletionFlag(value, true);
    }
}
