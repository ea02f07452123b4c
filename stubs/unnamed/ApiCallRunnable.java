// Stand-in for a renamed library internal (ApiCallRunnable); only the members the code calls.
package unnamed;

public class ApiCallRunnable {
    // The i-th entry of the handle's entries (a keyset handle's keys).
    public KeyEntry getEntry(int i) {
        return (KeyEntry) ((java.util.List) entries).get(i);
    }
    // The keyset of a keyset handle (serializing the handle's keys can fail).
    public Keyset getKeyset() throws java.security.GeneralSecurityException {
        return keyset;
    }
    public Keyset keyset;
    public Object enabled;
    public Object entries;
    public Object fragment;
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

    public ApiCallRunnable() {
    }
}
