// Stand-in for a renamed library interface that names an item by a label (null when it has none).
package unnamed;

public interface LabelSource {
    String getLabel();

    void onEvent(long event, String emoji);
}
