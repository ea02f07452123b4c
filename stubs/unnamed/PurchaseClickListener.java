// Stand-in for a renamed Play services / Firebase internal (PurchaseClickListener); only the members the code calls.
package unnamed;

public class PurchaseClickListener {
    public Object callback;
    public Object clickListener;
    public static Object contextHolder;
    public static Object holder;
    public Object owner;
    public static Object source;
}
