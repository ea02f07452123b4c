// Stand-in for a renamed Play services / Firebase internal (AccountAccessor); only the members the code calls.
package unnamed;

public class AccountAccessor {
}
