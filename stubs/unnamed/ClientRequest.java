// Another name of the Play services client holder (ClientHolder), with nothing of its own.
package unnamed;

public class ClientRequest extends ClientHolder {
}
