// Stand-in for a renamed Play services / Firebase internal (LongClickEvent); only the members the code calls.
package unnamed;

public class LongClickEvent {
}
