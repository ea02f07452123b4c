// Stand-in for the renamed scroll feedback listener.
package unnamed;

public interface ScrollFeedback {
    void onScrollLimit(int i, int i2, int i3, boolean z);

    void onScrollProgress(int i, int i2, int i3, int i4);
}
