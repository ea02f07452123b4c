// Stand-in for a renamed Play services / Firebase internal (ConsentStatus); only the members the code calls.
package unnamed;

public class ConsentStatus {
}
