// Stand-in for a renamed library internal (ApiCallRunnable); only the members the code calls.
package unnamed;

public class ApiCallRunnable {
    public KeyEntry getEntry(int a0) {
        return null;
    }
    public Object getKeyset() {
        return null;
    }
    public Object enabled;
    public Object entries;
    public static Object fragment;
    public Object label;
    public byte kind;
    public OptionsAdapter owner;
    public StoreItemModel adapterItem;
    public boolean flag;

    public ApiCallRunnable(byte kind, OptionsAdapter owner, StoreItemModel adapterItem, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.adapterItem = adapterItem;
        this.flag = flag;
    }
}
