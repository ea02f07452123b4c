// Stand-in for a renamed Play services / Firebase internal (ListenerHolder); only the members the code calls.
package unnamed;

import android.view.View;

public class ListenerHolder {
    public void onDismiss(View a0) {
    }
    public Object callback;
    public static Object delegate;
    public Object listener;
    public Object prompt;
    public static Object result;
    public Object target;
}
