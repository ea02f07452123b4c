/*
 * Decoder whose behaviour is chosen by mode. Mode 0 passes input to another ResourceDecoder and
 * wraps the result with Resources, and mode 1 decodes an android.resource Uri into a drawable and
 * converts it to a sized resource. Any other mode downsamples a bitmap from an InputStream: it
 * buffers the stream, borrows a pooled exception-catching stream, decodes, and then returns the
 * pooled stream on both success and failure.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ModeDispatchingDecoder implements ResourceDecoder {
  public final byte mode;
  public final Object delegate, extra;

  /**
   * What delegate and extra must be depends on mode: 0 expects a ResourceDecoder and Resources, 1
   * a UriDrawableDecoder and BitmapPool, and any other value a BitmapDownsampler and BufferPool.
   */
  public ModeDispatchingDecoder(Object decoder, Object extra, byte mode) {
    this.mode = mode;
    this.delegate = decoder;
    this.extra = extra;
  }

  public ModeDispatchingDecoder(Resources res, ResourceDecoder decoder) {
    this.mode = 0;
    this.extra = res;  // this is the resources
    this.delegate = decoder;  // this is the decoder
  }

  @Override
  public final boolean canHandle(Object obj, DecodeOptions options) throws IOException {
    switch (mode) {
      case 0:
        return ((ResourceDecoder) delegate).canHandle(obj, options);
      case 1:
        // Only android.resource URIs are accepted in mode 1; any other scheme returns false.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(((Uri) obj).getScheme());
      default:
        InputStream stream = (InputStream) obj;
        return true;
    }
  }

  @Override
  public final Resource decode(Object obj1, int w, int h, DecodeOptions options) throws IOException {
    switch (mode) {
      case 0:
        Resource res = ((ResourceDecoder) this.delegate).decode(obj1, w, h, options);
        // A null result from the inner decoder is passed on as null rather than wrapped.
        return res != null ? new BitmapResource(((Resources) extra), res) : null;
      case 1:
        Uri uri = (Uri) obj1;
        DrawableResource result = (DrawableResource) ((UriDrawableDecoder) delegate).decodeUri(uri, options);
        if (result != null) {
          Drawable drawable = (Drawable) result.get();
          // The drawable is converted to a resource of the requested width and height; a null
          // drawable result yields null instead.
          return DrawableBitmapUtil.drawableToResource(((BitmapPool) extra), drawable, w, h);
        }
        return null;
      default:
        InputStream stream = (InputStream) obj1;
        PooledBufferedInputStream wrapInputStream;
        boolean wrapped;
        // A stream that is already pooled-buffered is reused and, not being owned here, is never
        // released at the end.
        if (stream instanceof PooledBufferedInputStream) {
          wrapInputStream = (PooledBufferedInputStream) stream;
          wrapped = false;
        } else {
          wrapped = true;
          wrapInputStream = new PooledBufferedInputStream(stream, (BufferPool) extra);
        }
        ArrayDeque<ExceptionCatchingInputStream> pool = ExceptionCatchingInputStream.POOL;
        ExceptionCatchingInputStream catchingInputStream;
        // The pool is shared across threads, so poll and offer hold its lock; an empty pool yields
        // a fresh instance.
        synchronized (pool) {
          catchingInputStream = (ExceptionCatchingInputStream) pool.poll();
        }
        if (catchingInputStream == null) {
          catchingInputStream = new ExceptionCatchingInputStream();
        }
        catchingInputStream.stream = wrapInputStream;
        MarkableLimitInputStream limitStream = new MarkableLimitInputStream(catchingInputStream);
        ActionHolder2 holder2 = new ActionHolder2((byte) 21, wrapInputStream, catchingInputStream, false);
        BitmapResource decoded;
        try {
          BitmapDownsampler decoder = (BitmapDownsampler) delegate;
          AnimationCallback2 animationCallback2 = new AnimationCallback2(limitStream, decoder.parsers, decoder.bufferPool);
          decoded = decoder.decode(animationCallback2, w, h, options, holder2);
        } catch (Throwable exeption) {
          // On failure the pooled stream is cleared and returned before the rethrow, so pooled
          // entries keep no reference to the caller's stream.
          catchingInputStream.exception = null;
          catchingInputStream.stream = null;
          ArrayDeque<ExceptionCatchingInputStream> pool2 = ExceptionCatchingInputStream.POOL;
          synchronized (pool2) {
            pool2.offer(catchingInputStream);
          }
          if (wrapped) {
            wrapInputStream.release();
          }
          throw exeption;
        }
        // Same cleanup on success, done after the decoded resource has been produced.
        catchingInputStream.exception = null;
        catchingInputStream.stream = null;
        synchronized (pool) {
          pool.offer(catchingInputStream);
        }
        if (wrapped) {
          wrapInputStream.release();
        }
        return decoded;
    }
  }
}
