package unnamed;

/** A member of the family plan, as the family list shows it. */
public class FamilyMember {
    public String name;
    public String email;
}
