// Stand-in for a renamed Play services / Firebase internal (TaggedTask); only the members the code calls.
package unnamed;

public class TaggedTask {
}
