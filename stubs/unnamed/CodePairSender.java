// Stand-in for the renamed event sender: q posts the code pair on the given bus.
package unnamed;

public final class CodePairSender {
    public static void q(int group, int code, DefaultEventBus bus) {
        bus.f(new int[] {group, code});
    }
}
