/*
 * Image loader that tracks at most one BitmapAction per target and routes work through the
 * Dispatcher's handler. submit replaces any earlier action for the same target and sends message
 * 1; cancelExistingRequest removes and cancels an action, sends message 2 and detaches any
 * ImageViewObserver; complete delivers a bitmap or an error unless the action was cancelled. load
 * turns a path into a request creator, and getCachedBitmap reads the memory cache and reports a
 * hit or miss to stats.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class PicassoImageLoader
{
    /**
     * Created once on the main looper and handed to the reference-queue worker that each
     * constructor starts.
     */
    public static final BitmapResultHandler MAIN_THREAD_HANDLER;
    public final Dispatcher dispatcher;
    public final Bitmap.Config defaultConfig;
    public final ActionHandler2 memoryCache;
    public final Context context;
    public final ImeBackHandler listener;
    public final List requestHandlers;
    public final ReferenceQueue referenceQueue;
    public final Stats stats;
    /**
     * Weak keys, so a target that is collected loses its entry without an explicit cancel.
     */
    public final WeakHashMap targetToAction;
    public final WeakHashMap viewObservers;
    
    static {
        MAIN_THREAD_HANDLER = new BitmapResultHandler(Looper.getMainLooper(), (byte)0, false);
    }
    
    public PicassoImageLoader(final Context context, final Dispatcher dispatcher, final ActionHandler2 memoryCache, final ImeBackHandler listener, final Stats stats, final Bitmap.Config defaultConfig) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.memoryCache = memoryCache;
        this.listener = listener;
        this.defaultConfig = defaultConfig;
        // Seven handlers fill the list, which is then wrapped unmodifiable so it cannot change
        // after construction.
        final ArrayList list = new ArrayList(7);
        list.add(new ContextRequestHandler(context, (byte)1));
        list.add(new ContextLookupHandler(context));
        list.add(new ContentRequestHandler(context, (byte)0));
        list.add(new ContextRequestHandler(context, (byte)0));
        list.add(new LocalRequestHandler(context));
        list.add(new ContentRequestHandler(context, (byte)1));
        list.add(new RemoteRequestHandler(dispatcher.fetcher, stats));
        this.requestHandlers = Collections.unmodifiableList((List<?>)list);
        this.stats = stats;
        this.targetToAction = new WeakHashMap();
        this.viewObservers = new WeakHashMap();
        this.referenceQueue = new ReferenceQueue();
        // Each loader starts its own worker thread over the reference queue, given the main-looper
        // handler.
        new BackgroundWorker(this.referenceQueue, PicassoImageLoader.MAIN_THREAD_HANDLER).start();
    }
    
    public final void cancelExistingRequest(final Object o) {
        ThreadChecks.checkMainThread();
        final BitmapAction bitmapAction = (BitmapAction)this.targetToAction.remove(o);
        if (bitmapAction != null) {
            bitmapAction.cancel();
            final Dispatcher dispatcher = this.dispatcher;
            // Message 2 goes out only when an action was found, and only after cancel() has run on
            // it.
            dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(2, (Object)bitmapAction));
        }
        if (o instanceof ImageView) {
            final ImageView imageView = (ImageView)o;
            final ImageViewObserver observer = (ImageViewObserver)this.viewObservers.remove(imageView);
            if (observer != null) {
                // Clearing the callback and reference and removing both listeners detaches the
                // observer; the pre-draw listener is removed only while the tree observer is
                // alive, since a dead ViewTreeObserver throws IllegalStateException.
                observer.callback = null;
                final ImageView imageView2 = (ImageView)observer.viewRef.get();
                if (imageView2 != null) {
                    observer.viewRef.clear();
                    imageView2.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)observer);
                    final ViewTreeObserver viewTreeObserver = imageView2.getViewTreeObserver();
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)observer);
                    }
                }
            }
        }
    }
    
    public final void complete(final Bitmap bitmap, final CacheTier loadedFrom, final BitmapAction bitmapAction, final Exception ex) {
        // A cancelled action gets neither a bitmap nor a failure.
        if (bitmapAction.cancelled) {
            return;
        }
        // Only an action not yet completed has its target entry removed.
        if (!bitmapAction.completed) {
            this.targetToAction.remove(bitmapAction.getTarget());
        }
        if (bitmap != null) {
            if (loadedFrom != null) {
                bitmapAction.complete(bitmap, loadedFrom);
                return;
            }
            // A bitmap without a source is raised as an error through StateErrors rather than
            // delivered.
            StateErrors.raise("LoadedFrom cannot be null.");
        }
        else {
            bitmapAction.fail(ex);
        }
    }
    
    public final void submit(final BitmapAction bitmapAction) {
        final Object target = bitmapAction.getTarget();
        // Resubmitting the action already mapped to its target skips the cancel; a different one
        // cancels the old action and takes its place. Actions with no target are sent without
        // being tracked.
        if (target != null && this.targetToAction.get(target) != bitmapAction) {
            this.cancelExistingRequest(target);
            this.targetToAction.put(target, (Object)bitmapAction);
        }
        final Dispatcher dispatcher = this.dispatcher;
        dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(1, (Object)bitmapAction));
    }
    
    public final RequestCreator load(final String s) {
        if (s == null) {
            return new ImageRequestCreator(this, null);
        }
        // Example: null gives a creator with no URI, "  " is rejected as empty after trim, and
        // "a.png" is parsed with Uri.parse.
        if (s.trim().length() != 0) {
            return new ImageRequestCreator(this, Uri.parse(s));
        }
        Preconditions.illegalArgument("Path must not be empty.");
        return null;
    }
    
    public final Bitmap getCachedBitmap(final String s) {
        final Object get = ((StringKeyCache)this.memoryCache.target).get(s);
        Bitmap bitmap = null;
        if (get != null) {
            bitmap = ((BitmapHolder)get).bitmap;
        }
        // Stats gets message 0 on a hit and 1 on a miss; a cached entry whose bitmap is null
        // counts as a miss.
        final Handler b = this.stats.handler;
        if (bitmap != null) {
            b.sendEmptyMessage(0);
        }
        else {
            b.sendEmptyMessage(1);
        }
        return bitmap;
    }
}
