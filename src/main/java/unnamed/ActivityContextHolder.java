/*
 * Keeps the constructing activity as both its Activity and its Context, a Handler made on the
 * constructing thread, and a fresh ComponentRegistry for subclasses to share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public abstract class ActivityContextHolder extends ChildViewHost {
  public final Activity activity;
  public final Context context;
  public final Handler handler;
  public final ComponentRegistry registry;

  public ActivityContextHolder(BaseActivity reader) {
    super();
    // The no-argument Handler binds to the calling thread's Looper, so construction must run on a
    // thread that has one.
    Handler handler = new Handler();
    this.activity = reader;
    this.context = reader;
    this.handler = handler;
    this.registry = new ComponentRegistry();
  }
}
