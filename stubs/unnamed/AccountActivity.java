// Stand-in for a renamed library internal (AccountActivity); only the members the code calls.
package unnamed;

public class AccountActivity {
}
