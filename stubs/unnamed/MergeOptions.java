// Stand-in for Firestore's SetOptions constants (renamed); BooleanFlag is the options value (true: merge). The app
// only ever merges (SetOptions.merge()).
package unnamed;

public class MergeOptions {
    public static final BooleanFlag MERGE = BooleanFlag.ON;
    public static final BooleanFlag DEFAULT = MERGE;
    public static final BooleanFlag c = MERGE;
}
