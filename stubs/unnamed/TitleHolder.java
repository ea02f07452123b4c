// Stand-in for the renamed owner of a title that a presenter sets.
package unnamed;

public interface TitleHolder {
    void applyTitle(String title);
}
