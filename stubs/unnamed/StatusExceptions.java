// Stand-in for a renamed Play services / Firebase internal (StatusExceptions); only the members the code calls.
package unnamed;

public class StatusExceptions {
}
