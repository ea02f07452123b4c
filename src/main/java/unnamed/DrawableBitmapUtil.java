/*
 * Converts a Drawable into a bitmap resource and handles RSA keys for token checks.
 * drawableToResource either reuses a BitmapDrawable's bitmap or draws the drawable into a bitmap
 * from the pool under a shared lock. parsePublicKey turns PEM text into an RSA PublicKey.
 * fetchPublicKey runs a background task and waits on a lock condition for its result.
 * verifySignature checks a SHA256withRSA signature over a token. Checked exceptions from the key
 * methods are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;

import java.net.URL;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.text.Charsets;

/**
 * Drawable-to-bitmap conversion and RSA public key and signature helpers.
 */
public abstract class DrawableBitmapUtil {
  public static final IdentityTransformation identityTransform = new IdentityTransformation((byte) 6);

  
  /**
   * Returns null for Animatable drawables and when a needed size is unknown; otherwise wraps the
   * bitmap in a u80 with either the given pool or identityTransform.
   */
  public static u80 drawableToResource(t80 pool, Drawable drawable, int width, int height) {
    Drawable current = drawable.getCurrent();
    Bitmap toReuse = null;
    boolean isTransformed = false;

    if (current instanceof BitmapDrawable) {
      toReuse = ((BitmapDrawable) current).getBitmap();
    } else if (!(current instanceof Animatable)) {
      // Integer.MIN_VALUE marks a requested size with no fixed value; if the drawable has no
      // positive intrinsic size either, nothing is drawn and null is returned.
      if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {          
        if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
          current.toString();
        }
      } else if (height == Integer.MIN_VALUE && current.getIntrinsicHeight() <= 0) {
        if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
          current.toString();
        }
      } else {
        // A positive intrinsic size overrides the request: asking for 100x100 with intrinsic 48 by
        // -1 draws at 48x100.
        if (current.getIntrinsicWidth() > 0) {
          width = current.getIntrinsicWidth();
        }
        if (current.getIntrinsicHeight() > 0) {
          height = current.getIntrinsicHeight();
        }

        // Drawing happens while the shared lock pi7.a is held, and the finally releases it even if
        // draw throws.
        Lock lock = pi7.a;
        lock.lock();
        Canvas canvas;
        toReuse = pool.d(width, height);
        try {
          canvas = new Canvas(toReuse);
          current.setBounds(0, 0, width, height);
          current.draw(canvas);
          // Detaches the bitmap from the canvas so that only the returned resource keeps a
          // reference to it.
          canvas.setBitmap(null);
        } finally {
          lock.unlock();
        }
      }
      // the bitmap (if any) was drawn here, so the given pool may take it back
      isTransformed = true;
    }

    if (!isTransformed) {
      pool = DrawableBitmapUtil.identityTransform;
    }

    return toReuse == null ? null : new u80(pool, toReuse);
  }

    public static final PublicKey parsePublicKey(String publicKey) {
    try {
    // The text goes through p37.i with the newline and with the PEM header and footer markers
    // before Base64 decoding; the result is parsed as an X.509 RSA key.
    String k = p37.i(publicKey, "\n", "");
    k = p37.i(k, "-----BEGIN PUBLIC KEY-----", "");
    k = p37.i(k, "-----END PUBLIC KEY-----", "");

    byte[] keyBytes = Base64.decode(k, Base64.DEFAULT);
    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
    PublicKey generatePublic = keyFactory.generatePublic(keySpec);
    return generatePublic;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
    }

  public static final String fetchPublicKey(String keyId) {
    try {
      String domain = "www." + ui2.s;
      URL url = new URL("https", domain, "/.well-known/oauth/openid/keys/");
    ReentrantLock lock = new ReentrantLock();
    Condition condition = lock.newCondition();
    oy5 completion = new oy5();
    // The task gets the lock, the condition and the completion holder; this thread then blocks
    // until a signal or until 5000 ms pass.
    ui2.c().execute(new ReflectiveTask(url, completion, keyId, lock, condition, (byte) 4));

    lock.lock();
        try {
            condition.await(5000, TimeUnit.MILLISECONDS);
        } finally {
            lock.unlock();
        }

        // completion.a is returned whether the wait ended by a signal or by the timeout.
        return (String) completion.a;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
    }

  public static final boolean verifySignature(PublicKey publicKey, String token, String signature) {
      try {
          Signature dsa = Signature.getInstance("SHA256withRSA");
          dsa.initVerify(publicKey);
          byte[] tokenBytes = token.getBytes(Charsets.UTF_8);
          dsa.update(tokenBytes);
          // Flag 8 is Base64.URL_SAFE, so the signature is read in the URL-safe alphabet.
          byte[] signBytes = Base64.decode(signature, 8);
          boolean verify = dsa.verify(signBytes);
          return verify;
      } catch (Exception e) {
          return false;
      }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
