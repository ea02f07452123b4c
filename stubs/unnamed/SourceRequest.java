// Stand-in for the renamed library class SourceRequest, with the members that its callers use.
package unnamed;

public class SourceRequest {
    // The request's span (offset and length, or start and end) inside its bounds, and how many items it holds.
    public int offset;
    public int length;
    public int start;
    public int end;
    public int itemCount;
    public Bounds bounds = new Bounds();

    /** The area a request must stay in: its start and end, its top edge and its far limit. */
    public static class Bounds {
        public int start;
        public int end;
        public int top;
        public int limit;

        public int start() {
            return start;
        }

        public int end() {
            return end;
        }

        public int topEdge() {
            return top;
        }

        public int limit() {
            return limit;
        }
    }
}
