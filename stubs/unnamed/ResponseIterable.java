// Stand-in for a renamed Play services / Firebase internal (ResponseIterable); only the members the code calls.
package unnamed;

public class ResponseIterable {
}
