// Stand-in for a renamed library internal (KeyFormatter3); only the members the code calls.
package unnamed;

public class KeyFormatter3 {
    public int arg0;

    public KeyFormatter3(int arg0) {
        this.arg0 = arg0;
    }
}
