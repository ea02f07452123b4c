package unnamed;

/** One member of a family subscription as its list shows it: the owner or an invited member, with name and email. */
public final class MemberItem {
    public String id;
    public String name;
    public String email;
    public boolean isOwner;
}
