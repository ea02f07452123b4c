package unnamed;

/**
 * The options screen of "my lessons": the owner that a reorder of its option list (SelectableOptionAdapter's
 * reorderListener) reports to. It shows the more menu's my-lessons section.
 */
public class MyLessonsOptions extends MoreMenuFragment {
}
