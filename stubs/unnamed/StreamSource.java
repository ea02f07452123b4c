// Stand-in for a renamed library internal (StreamSource); only the members the code calls.
package unnamed;

public class StreamSource {
}
