// Stand-in for a renamed library class that the code names EnumBase.
package unnamed;

public class EnumBase {
}
