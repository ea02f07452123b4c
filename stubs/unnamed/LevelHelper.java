// Stand-in for a renamed Play services / Firebase internal (LevelHelper); only the members the code calls.
package unnamed;

public class LevelHelper {
    public Object getLanguageName(int a0) {
        return null;
    }
}
