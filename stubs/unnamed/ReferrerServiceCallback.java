// Stand-in for a renamed Play services / Firebase internal (ReferrerServiceCallback); only the members the code calls.
package unnamed;

public class ReferrerServiceCallback {
    public Object fragment;
    public Object rootView;
}
