// Stand-in for a renamed library class that AppHelper uses.
package unnamed;

public class qm3 extends o99 {
    public qm3(Object p0) {
    }
}
