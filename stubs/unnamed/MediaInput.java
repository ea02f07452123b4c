// Stand-in for a renamed Play services / Firebase internal (MediaInput); only the members the code calls.
package unnamed;

public interface MediaInput {
}
