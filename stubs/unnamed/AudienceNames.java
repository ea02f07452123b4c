// Stand-in for the Facebook SDK's default audience names; the code passes the audience as its
// position counted from 1 (none, only me, friends, everyone).
package unnamed;

public final class AudienceNames {
    private static final String[] NAMES = {"NONE", "ONLY_ME", "FRIENDS", "EVERYONE"};

    public static String nameOf(int audience) {
        return NAMES[audience - 1];
    }
}
