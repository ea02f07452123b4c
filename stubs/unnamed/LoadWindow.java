// Stand-in for a renamed library window: its offset and length inside the bounds it must exceed to load.
package unnamed;

public class LoadWindow {
    public int offset;
    public int length;
    public Bounds bounds;

    public static class Bounds {
        public int start;
        public int end;

        public int start() {
            return start;
        }

        public int end() {
            return end;
        }
    }
}
