// Stand-in for a renamed Play services / Firebase internal (AccountUser); only the members the code calls.
package unnamed;

public class AccountUser {
    public Object updateProfile(LinkInfo a0) {
        return null;
    }
}
