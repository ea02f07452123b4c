// Stand-in for a renamed Play services / Firebase internal (LayoutFinishCriteria); only the members the code calls.
package unnamed;

public interface LayoutFinishCriteria {
    boolean isLayoutFinished(RowLayouter layouter);
}
