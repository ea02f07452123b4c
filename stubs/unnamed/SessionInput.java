// Stand-in for the payments library's session input that a Converter converts.
package unnamed;

public class SessionInput {
}
