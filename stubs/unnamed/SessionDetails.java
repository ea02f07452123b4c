// Stand-in for a renamed library class that the code names SessionDetails.
package unnamed;

public class SessionDetails {
}
