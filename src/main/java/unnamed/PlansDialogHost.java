package unnamed;

/**
 * Where DispatchTask5 kind 6 shows the plans dialog: the dashboard (checked for finishing) and a
 * weak reference to the context the dialog is built in.
 */
public final class PlansDialogHost {
    public Object activity;
    public Object contextRef;
}
