/*
 * Supplies a value on each get call, with mode selecting what source is and what is built from it.
 * Mode 0 wraps the engine from a LazyProvider in a new EngineClient; mode 1 returns the
 * Application held by a StreamCacheHelper after a provision check; mode 2 builds request headers
 * from a Firebase app's API key, package name and signing certificate fingerprint; any other mode
 * returns source itself.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ProviderFactory2 implements ValueProvider
{
  public final byte mode;
  public final Object source;
  
  public ProviderFactory2(Object var1, byte var2)
  {
    this.mode = var2;
    this.source = var1;
  }
  
  /**
   * Ignores callback and always uses mode 0, so get produces an EngineClient from the provider.
   */
  public ProviderFactory2(AnimationCallback2 callback, LazyProvider provider)
  {
    this.mode = 0;
    this.source = provider;
  }
  
  @Override
  public final Object get()
  {
    switch (this.mode)
    {
    case 0: 
    {
      // The provider is asked again on each get, and each call returns a new EngineClient.
      HttpEngine engine = (HttpEngine)((LazyProvider)source).get();
      return new EngineClient(engine);
    }
    case 1: 
    {
      Application application = (Application)((StreamCacheHelper)source).target;
      // Fails here if the application was not provided, before it is returned.
      ProvisionChecks.checkProvided(application);
      return application;
    }
    case 2:
    {
      MultiListener listener = (MultiListener)source;
      HeaderCodec codec = HeaderBag.ASCII_CODEC;
      HeaderKey apiKeyHeader = new HeaderKey("X-Goog-Api-Key", codec);
      HeaderKey packageHeader = new HeaderKey("X-Android-Package", codec);
      HeaderKey certHeader = new HeaderKey("X-Android-Cert", codec);
      HeaderBag headers = new HeaderBag();
      FirebaseAppProvider app = (FirebaseAppProvider)listener.target;
      // checkNotDeleted runs before each read of the app's context or options.
      app.checkNotDeleted();
      Context context = app.context;
      String packageName = context.getPackageName();
      app.checkNotDeleted();
      // API key and package name are always added; the certificate header only when a fingerprint
      // was computed.
      headers.put(apiKeyHeader, app.options.apiKey);
      headers.put(packageHeader, packageName);
      app.checkNotDeleted();
      PackageManager packageManager = context.getPackageManager();
      String certFingerprint = null;
      try
      {
        // Flag 64 is PackageManager.GET_SIGNATURES, which asks for packageInfo.signatures to be
        // filled.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
        if (packageInfo != null)
        {
          Signature[] signatures = packageInfo.signatures;
          if ((signatures != null) && (signatures.length != 0))
          {
            // Only the first signature is fingerprinted; a null first entry leaves the header out.
            Signature signature = signatures[0];
            if (signature != null)
            {
              byte[] signatureBytes = signature.toByteArray();
              try
              {
                // SHA-1 fingerprint of the signing certificate, hex encoded
                byte[] digest = MessageDigest.getInstance("SHA1").digest(signatureBytes);
                // The 20-byte SHA-1 digest becomes 40 uppercase hex characters.
                certFingerprint = ByteEncoding.HEX.upper().encode(digest, digest.length);
              }
              catch (NoSuchAlgorithmException e)
              {
                // no fingerprint available: the header is left out
              }
            }
          }
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
        // unknown package: the header is left out
      }
      if (certFingerprint != null) {
        headers.put(certHeader, certFingerprint);
      }
      // A new HeaderBag is built on every call.
      return headers;
    }
    default: 
      return source;
    }
  }
}
