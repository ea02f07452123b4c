// Stand-in for a renamed library class that the code names RefreshSuccessListener.
package unnamed;

public class RefreshSuccessListener {
}
