// Stand-in for a renamed Play services / Firebase internal (ApiClient); only the members the code calls.
package unnamed;

import com.google.android.gms.tasks.Task;

public class ApiClient {
    public void buildUrl(String a0, String a1) {
    }
    public static CourseListAdapter adapter;
    public Object appProvider;
    public Object configs;
    public static Object contextRef;
    public Object controller;
    public Object headers;
    public Object listenerHolder;
    public Object services;
    public Object state;
    public Task call(int a0, Object a1) {
        return null;
    }
}
