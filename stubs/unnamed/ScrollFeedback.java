// Stand-in for a renamed library interface that the code names ScrollFeedback.
package unnamed;

public interface ScrollFeedback {
    void onScrollLimit(int i, int i2, int i3, boolean z);

    void onScrollProgress(int i, int i2, int i3, int i4);
}
