// Stand-in for a clickable list's row (TaskHolder kind 11): the listener its clicks go to, if any.
package unnamed;

public class ItemRow {
    public ItemRowClickListener clickListener;
}
