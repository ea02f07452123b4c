// Stand-in for the renamed mutable result holder of a tree visit: b is the value built so far.
package unnamed;

public class MutableResult {
    public Object b;
    public int code;

    // Told a status code (TutorialHelper.u sends 26).
    public void Q(int code) {
        this.code = code;
    }
}
