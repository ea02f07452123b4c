// Stand-in for a renamed Play services / Firebase internal (DeleteSentinel); only the members the code calls.
package unnamed;

public class DeleteSentinel {
}
