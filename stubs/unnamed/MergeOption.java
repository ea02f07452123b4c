// Stand-in for Firestore's SetOptions constants under another name; MergeOptions is the class.
package unnamed;

public class MergeOption extends MergeOptions {
}
