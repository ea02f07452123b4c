// Stand-in for a renamed app helper made with a kind (kind 5: the follow-up work of AddressCursor kind 2). x(position,
// context, count) tells whether the position has reached the count.
package unnamed;

import android.content.Context;

public class FollowUpWork {
    public final byte kind;

    public FollowUpWork(byte kind) {
        this.kind = kind;
    }

    public static boolean x(int position, Context context, int count) {
        return position >= count;
    }
}
