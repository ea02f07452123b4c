package unnamed;

/** Points at the screen that another one hands control back to (the open favourites list). */
public final class TargetReference {
    public final Object target;

    public TargetReference(Object target) {
        this.target = target;
    }
}
