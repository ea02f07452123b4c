// Stand-in for the renamed holder that the tutorial refresh reads: b the query, c the view, d the fragment.
package unnamed;

public class TutorialRefreshHolder {
    public Object b;
    public Object c;
    public Object d;
}
