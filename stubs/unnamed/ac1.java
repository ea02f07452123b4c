// Stand-in for the renamed event sender: q posts the code pair on the given bus.
package unnamed;

public final class ac1 {
    public static void q(int group, int code, cd2 bus) {
        bus.f(new int[] {group, code});
    }
}
