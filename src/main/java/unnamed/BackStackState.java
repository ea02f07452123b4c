/*
 * Turns a back-stack transaction into flat arrays and plain values that can be written to a Parcel
 * and rebuilt from one. The transaction constructor packs each operation into six ints of
 * opCommands and one entry each in fragmentWhos, oldStates and newStates, all at the same op
 * index. writeToParcel and the Parcel constructor must handle the fields in the same order, since
 * a Parcel is read back in the order it was written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
    public static final Parcelable.Creator<BackStackState> CREATOR = new TypedParcelCreator((byte) 11);
    /**
     * Six ints per operation, in this order: cmd, expanded flag (1 or 0), enterAnim, exitAnim,
     * popEnterAnim and popExitAnim. Operation i starts at index 6 * i, so the third operation (i =
     * 2) fills indices 12 to 17.
     */
    public final int[] opCommands;
    /**
     * Holds one entry per operation, in op order: the fragment's mWho, or null when the operation
     * has no fragment.
     */
    public final ArrayList fragmentWhos;
    /**
     * Enum ordinals of each operation's old and new state, indexed like fragmentWhos; they read
     * back correctly only while the enum order stays the same.
     */
    public final int[] oldStates;
    public final int[] newStates;
    public final int transition;
    public final String name;
    public final int transitionStyle;
    public final int breadCrumbTitleRes;
    public final CharSequence breadCrumbTitle;
    public final int breadCrumbShortTitleRes;
    public final CharSequence breadCrumbShortTitle;
    public final ArrayList sharedElementSourceNames;
    public final ArrayList sharedElementTargetNames;
    public final boolean reorderingAllowed;

    public BackStackState(FragmentTransaction fragmentTransaction) {
        int numOps = fragmentTransaction.ops.size();
        this.opCommands = new int[numOps * 6];

        // A transaction not marked addToBackStack is rejected by throwing, before any other field
        // is assigned.
        if (!fragmentTransaction.addToBackStack) {
            Logger2.fail("Not on back stack");
            throw null;
        }
        this.fragmentWhos = new ArrayList(numOps);
        this.oldStates = new int[numOps];
        this.newStates = new int[numOps];

        // pos is the write index into opCommands and advances by exactly six per operation,
        // matching the array size of numOps * 6.
        int pos = 0;
        for (int i = 0; i < numOps; i++) {
            BackStackOp op = fragmentTransaction.ops.get(i);
            int pos2 = pos + 1;
            this.opCommands[pos] = op.cmd;

            HostFragment r = op.fragment;
            this.fragmentWhos.add(r != null ? r.mWho : null);

            int pos3 = pos2 + 1;
            this.opCommands[pos2] = op.expanded ? 1 : 0;

            int pos4 = pos3 + 1;
            this.opCommands[pos3] = op.enterAnim;

            int pos5 = pos4 + 1;
            this.opCommands[pos4] = op.exitAnim;

            int pos6 = pos5 + 1;
            this.opCommands[pos5] = op.popEnterAnim;

            pos = pos6 + 1;
            this.opCommands[pos6] = op.popExitAnim;
            oldStates[i] = op.oldState.ordinal();
            newStates[i] = op.newState.ordinal();
        }
        this.transition = fragmentTransaction.transition;
        this.name = fragmentTransaction.name;
        this.transitionStyle = fragmentTransaction.transitionStyle;
        this.breadCrumbTitleRes = fragmentTransaction.breadCrumbTitleRes;
        this.breadCrumbTitle = fragmentTransaction.breadCrumbTitle;
        this.breadCrumbShortTitleRes = fragmentTransaction.breadCrumbShortTitleRes;
        this.breadCrumbShortTitle = fragmentTransaction.breadCrumbShortTitle;
        this.sharedElementSourceNames = fragmentTransaction.sharedElementSourceNames;
        this.sharedElementTargetNames = fragmentTransaction.sharedElementTargetNames;
        this.reorderingAllowed = fragmentTransaction.reorderingAllowed;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    public BackStackState(Parcel parcel) {
        this.opCommands = parcel.createIntArray();
        this.fragmentWhos = parcel.createStringArrayList();
        this.oldStates = parcel.createIntArray();
        this.newStates = parcel.createIntArray();
        this.transition = parcel.readInt();
        this.name = parcel.readString();
        this.transitionStyle = parcel.readInt();
        this.breadCrumbTitleRes = parcel.readInt();
        // CHAR_SEQUENCE_CREATOR reads back what TextUtils.writeToParcel wrote, so styled titles
        // keep their spans.
        Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        CharSequence createFromParcel = creator.createFromParcel(parcel);
        this.breadCrumbTitle = createFromParcel;
        this.breadCrumbShortTitleRes = parcel.readInt();
        this.breadCrumbShortTitle = creator.createFromParcel(parcel);
        this.sharedElementSourceNames = parcel.createStringArrayList();
        this.sharedElementTargetNames = parcel.createStringArrayList();
        // Any non-zero int reads back as true; writeToParcel writes 1 or 0.
        this.reorderingAllowed = parcel.readInt() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeIntArray(this.opCommands);
        parcel.writeStringList(this.fragmentWhos);
        parcel.writeIntArray(this.oldStates);
        parcel.writeIntArray(this.newStates);
        parcel.writeInt(this.transition);
        parcel.writeString(this.name);
        parcel.writeInt(this.transitionStyle);
        parcel.writeInt(this.breadCrumbTitleRes);
        TextUtils.writeToParcel(this.breadCrumbTitle, parcel, 0);
        parcel.writeInt(this.breadCrumbShortTitleRes);
        TextUtils.writeToParcel(this.breadCrumbShortTitle, parcel, 0);
        parcel.writeStringList(this.sharedElementSourceNames);
        parcel.writeStringList(this.sharedElementTargetNames);
        parcel.writeInt(this.reorderingAllowed ? 1 : 0);
    }
}
