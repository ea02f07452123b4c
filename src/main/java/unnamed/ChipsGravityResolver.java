package unnamed;

import android.view.Gravity;

/**
 * Where a chip sits in its row of a ChipsLayoutManager: in the middle, whatever its position.
 * The kind tells which game's grid it serves.
 */
public class ChipsGravityResolver {
    public final byte kind;

    public ChipsGravityResolver(byte kind) {
        this.kind = kind;
    }

    public int getItemGravity(int position) {
        return Gravity.CENTER;
    }
}
