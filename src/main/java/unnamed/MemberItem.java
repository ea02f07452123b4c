package unnamed;

/** One member of a family subscription as its list shows it: the owner or an invited member, with name, email and state. */
public final class MemberItem {
    public String id;
    public String name;
    public String email;
    public boolean isOwner;
    /** The member's state as the list shows it under the email (invited, active, ...). */
    public String status;
}
