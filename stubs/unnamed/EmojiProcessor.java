// Stand-in for a renamed library internal (EmojiProcessor); only the members the code calls.
package unnamed;

public class EmojiProcessor {
    public static EmojiProcessor get() {
        return null;
    }
    public Object initCallbacks;
    public Object lock;
    public Object getLoadState() {
        return null;
    }
}
