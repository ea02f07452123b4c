// Stand-in for a renamed Play services / Firebase internal (ProfileSnapshot); only the members the code calls.
package unnamed;

public class ProfileSnapshot {
}
