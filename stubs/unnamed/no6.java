// Stand-in for Firestore's SetOptions constants under their shrunk name; MergeOptions is the class.
package unnamed;

public class no6 extends MergeOptions {
}
