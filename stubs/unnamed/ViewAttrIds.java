// Stand-in for the constraint layout library's attribute sets under a shrunk name: a constraint set's property
// attributes that the platform defines (visibility at index 0, alpha at index 1); the library's own motion
// attributes are not in this build.
package unnamed;

public final class ViewAttrIds {
    public static final int[] ATTRIBUTE_SET = {android.R.attr.visibility, android.R.attr.alpha};

    // The constraint set's motion attributes (ConstraintLayout 2's Motion styleable): the served ConstraintLayout 1.1
    // defines none of them, so a layout's motion attributes are not read.
    public static final int[] attributes = {};
}
