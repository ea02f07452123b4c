// Stand-in for the download library's shared instance and its builder (OkDownload and OkDownload.Builder).
package unnamed;

import android.content.Context;

public class OkDownload {
    // The shared instance, set once by the Application.
    public static volatile OkDownload i;

    public final Context context;
    // The breakpoint store and the connection factory that downloads use.
    public Object c;
    public Object e;

    public OkDownload(Context context) {
        this.context = context.getApplicationContext();
    }

    // Builds the instance from what the builder holds.
    public OkDownload a() {
        OkDownload built = new OkDownload(context);
        built.c = c;
        built.e = e;
        return built;
    }
}
