/*
 * Array-backed builder whose build step wraps the first size elements of its contents array in an
 * immutable list.
 */
package unnamed;

public final class SizedArrayBuilder extends ArrayBuilderBase {
    public final ImmutableArray build() {
        // forceCopy is set before the builder's own contents array is handed to the returned list,
        // with no copy made in this method.
        this.forceCopy = true;
        Object[] objArr = this.contents;
        return ImmutableList3.asImmutableList(this.size, objArr);
    }

    public SizedArrayBuilder(int i) {
        super(i);
    }
}
