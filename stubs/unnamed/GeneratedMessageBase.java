// Stand-in for a renamed library internal (GeneratedMessageBase); only the members the code calls.
package unnamed;

public class GeneratedMessageBase {
}
