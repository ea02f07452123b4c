// Stand-in for material's text field icon listener (told when an icon's content description changes) that ContentDescriptionUpdater implements.
package unnamed;

public interface DescriptionCallback {
    void updateDescription();
}
