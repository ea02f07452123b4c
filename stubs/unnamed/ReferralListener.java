// Stand-in for a renamed Play services / Firebase internal (ReferralListener); only the members the code calls.
package unnamed;

public class ReferralListener {
}
