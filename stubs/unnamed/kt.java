// Stand-in for a renamed library internal (kt); only the members the code calls.
package unnamed;

public class kt {
    public void l(DelegatingHandler a0) {
    }
    public Object c;
    public LetterEntry d;
    public Object e;
}
