/*
 * Walks Node elements attached to Vertex objects to find extreme times: computeEarliest carries a
 * time backward and keeps minima, while computeLatest carries it forward and keeps maxima. Each
 * child Node adds its delay to the time. Crossing a vertex between its prev and next nodes shifts
 * the time by the vertex's duration. A TerminalVertex ends the recursion and returns the time
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class PathTimeCalculator {
    public Vertex rootNode;
    public ArrayList nodes = null;

    public static long computeEarliest(Node to, long j) {
        Vertex vertex = to.vertex;
        ArrayList arrayList = to.children;
        if (vertex instanceof TerminalVertex) {
            return j;
        }
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            Element element = (Element) arrayList.get(i);
            if (element instanceof Node) {
                Node node = (Node) element;
                // Children on the same vertex are skipped, so the walk does not re-enter the
                // vertex it is on.
                if (node.vertex != vertex) {
                    j2 = Math.min(j2, computeEarliest(node, node.delay + j));
                }
            }
        }
        Node next = vertex.next;
        Node prev = vertex.prev;
        // The vertex is crossed backward only when arriving at its next node: j=100, duration 30
        // and prev.delay 5 give 70 and a candidate of 65.
        if (to == next) {
            long duration = j - vertex.duration();
            return Math.min(Math.min(j2, computeEarliest(prev, duration)), duration - prev.delay);
        }
        return j2;
    }

    public static long computeLatest(Node from, long j) {
        Vertex vertex = from.vertex;
        ArrayList arrayList = from.children;
        if (vertex instanceof TerminalVertex) {
            return j;
        }
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            Element element = (Element) arrayList.get(i);
            if (element instanceof Node) {
                Node node = (Node) element;
                if (node.vertex != vertex) {
                    j2 = Math.max(j2, computeLatest(node, node.delay + j));
                }
            }
        }
        Node prev = vertex.prev;
        Node next = vertex.next;
        // Mirror step: j=100, duration 30 and next.delay 5 give 130 and a candidate of 125.
        if (from == prev) {
            long duration = j + vertex.duration();
            return Math.max(Math.max(j2, computeLatest(next, duration)), duration - next.delay);
        }
        return j2;
    }
}
