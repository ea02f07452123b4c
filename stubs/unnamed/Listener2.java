// Stand-in for a renamed library class that the code names Listener2.
package unnamed;

public class Listener2 {
    /** The bar this callback shows and dismisses (the snackbar manager's messages carry it). */
    public Object target;
}
