// Stand-in for the renamed event sender: q posts the code pair on the given bus.
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class CodePairSender {
    public static void q(int group, int code, EventBus bus) {
        bus.post(new int[] {group, code});
    }
}
