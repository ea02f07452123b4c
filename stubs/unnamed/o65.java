// Stand-in for the download library's shared instance and its builder (OkDownload and OkDownload.Builder).
package unnamed;

import android.content.Context;

public class o65 {
    // The shared instance, set once by the Application.
    public static volatile o65 i;

    public final Context context;
    // The breakpoint store and the connection factory that downloads use.
    public Object c;
    public Object e;

    public o65(Context context) {
        this.context = context.getApplicationContext();
    }

    // Builds the instance from what the builder holds.
    public o65 a() {
        o65 built = new o65(context);
        built.c = c;
        built.e = e;
        return built;
    }
}
