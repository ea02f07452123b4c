// The app's callback for the name typed in a favourites name dialog (DialogController.showFavoriteEdit): the row
// renamed (CourseItemUpdater) or a group made (TaggedDelegate5 kind 4).
package unnamed;

public interface TextInputCallback {
    void onTextEntered(String text);
}
