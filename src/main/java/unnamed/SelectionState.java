/*
 * An immutable-style value that pairs a MediaGroup with a per-entry track-index array and an
 * enabled array. It compares and hashes by content. The constructor checks that both arrays match
 * the group's length and keeps private copies of them. size is derived from the group and is not
 * compared directly.
 */
package unnamed;

import java.util.Arrays;

public final class SelectionState {
    public final int size;
    public final MediaGroup group;
    public final boolean multiTrack;
    public final int[] trackIndices;
    public final boolean[] enabled;
    
    static {
        // Reading the field makes Constants initialize first.
        String tag = Constants.TAG;
    }
    
    public SelectionState(MediaGroup mediaGroup, boolean b, int[] array, boolean[] array2) {
        this.size = mediaGroup.length;
        // Both arrays must be exactly group.length long. For example, a group of 3 with an index
        // array of 2 fails the check.
        Preconditions4.checkArgument(this.size == array.length && this.size == array2.length);
        this.group = mediaGroup;
        // Becomes true only if it was requested and the group has more than one entry. A request
        // of true with a size of 1 stores false.
        this.multiTrack = b && this.size > 1;
        // Both arrays are cloned, so later writes to the caller's arrays do not change this state.
        this.trackIndices = array.clone();
        this.enabled = array2.clone();
    }
    
    @Override
    public final boolean equals(Object object) {
        // Equal when the objects are the same instance, or when the other object has exactly this
        // class, the same multiTrack and an equal group, and both arrays match element by element.
        if (this != object) {
            if (object != null) {
                Class<?> objectClass = object.getClass();
                if (SelectionState.class == objectClass) {
                    SelectionState selectionState = (SelectionState) object;
                    boolean b2 = this.multiTrack;
                    boolean b3 = selectionState.multiTrack;
                    MediaGroup mediaGroup = this.group;
                    MediaGroup otherMediaGroup = selectionState.group;
                    if (b2 == b3) {
                        if (mediaGroup.equals(otherMediaGroup)) {
                            int[] externalIntArray = this.trackIndices;
                            int[] otherExternalIntArray = selectionState.trackIndices;
                            boolean[] externalBooleanArray = this.enabled;
                            boolean[] otherExternalBooleanArray = selectionState.enabled;
                            if (Arrays.equals(externalIntArray, otherExternalIntArray) && Arrays.equals(externalBooleanArray, otherExternalBooleanArray)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int byteCode;

        // Combines the same fields that equals compares, in a 31-multiplier chain: ((group·31 +
        // multiTrack)·31 + hash(indices))·31 + hash(enabled). multiTrack counts as 1 or 0, and the
        // arrays are hashed by content, consistent with Arrays.equals.
        byteCode = this.group.hashCode() * 31;
        int hash = (byteCode + (this.multiTrack ? 1 : 0)) * 31;
        hash = (Arrays.hashCode(this.trackIndices) + hash) * 31;
        byteCode = Arrays.hashCode(this.enabled) + hash;

        int t = byteCode;

        return t;
    }
}
