/*
 * Wraps an Android Context to answer package-manager queries and to wire up a PackageComponent
 * graph of providers. Every method that uses the context needs one given at construction; the
 * no-argument constructor leaves it null. getPackageInfo2 lets a missing-package error escape
 * unchecked through sneakyRethrow, while getApplicationInfo2 declares it. isInstantAppCaller
 * reports whether the app on the other side of the current Binder call is an instant app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.os.Binder;

public final class PackageInfoProvider implements ProviderFactory7 {
  public Context context;

  public PackageInfoProvider(Context context) {
    this.context = context;
  }

  public PackageInfoProvider() {}

  @Override
  public final DataLoader createLoader(ScheduledCall it) {
    // The loader is built from a ScheduledCall configured for Integer keys and AssetFileDescriptor
    // values, wrapped with the context.
    return new ContextDelegate(context, it.build(Integer.class, AssetFileDescriptor.class));
  }

  public final PackageComponent buildComponent() {
    Context context = this.context;
    // Fails fast when the instance was made without a context, before any provider is created.
    if (context == null) {
      throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
    PackageComponent component = new PackageComponent();
    component.singletonProvider = CachingProviders.wrap(EmptyProvider.INSTANCE);
    component.contextProvider = new IndexedProvider(context, (byte)3);
    // combinedProvider pairs contextProvider with a provider derived from it, so contextProvider
    // must be assigned first.
    component.combinedProvider = CachingProviders.wrap(new PairedProvider(component.contextProvider, new IndexedProvider(component.contextProvider, (byte)0), (byte)0));
    IndexedProvider contextProvider = component.contextProvider;
    component.derivedProvider = new IndexedProvider(contextProvider, (byte)2);
    ValueProvider baseProvider = CachingProviders.wrap(new IndexedProvider(contextProvider, (byte)1));
    // sharedProvider is passed many times below, so every consumer gets this one wrapped instance
    // rather than separate copies.
    ValueProvider sharedProvider = CachingProviders.wrap(new PairedProvider(component.derivedProvider, baseProvider, (byte)1));
    component.sharedProvider = sharedProvider;
    // One dependency instance is shared by the three providers below.
    DependencyProvider2 dependency = new DependencyProvider2(contextProvider, sharedProvider, new SimpleProvider((byte)2), (byte)0);
    // rootProvider combines three sub-providers built from the same singleton, combined, shared
    // and dependency instances.
    component.rootProvider = CachingProviders.wrap(new DependencyProvider2(
        new AggregateProvider(component.singletonProvider, component.combinedProvider, dependency, sharedProvider, sharedProvider),
        new ServiceFactory4(contextProvider, component.combinedProvider, sharedProvider, dependency, component.singletonProvider, sharedProvider, sharedProvider),
        new MergedProvider(component.singletonProvider, sharedProvider, dependency, sharedProvider),
        (byte)1));
    return component;
  }

  /**
   * Takes flags before the package name, the reverse of PackageManager's order; a missing package
   * throws the declared NameNotFoundException.
   */
  public final ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  public final PackageInfo getPackageInfo2(int flags, String packageName) {
    try {
      return context.getPackageManager().getPackageInfo(packageName, flags);
    } catch (Throwable throwable) {
      // Any throwable, including NameNotFoundException, propagates as is without being declared;
      // sneakyRethrow never returns normally.
      throw PackageInfoProvider.sneakyRethrow(throwable);
    }
  }

  public final boolean isInstantAppCaller() {
    Context context = this.context;
    // When the caller is this same process, the answer comes from AztecCodeHelper for this app's
    // context.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return AztecCodeHelper.isInstantApp(context);
    }
    String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
    // An unknown uid has no name, so the method returns false.
    if (nameForUid != null) {
      return context.getPackageManager().isInstantApp(nameForUid);
    }
    return false;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // The cast to T is erased and unchecked at runtime, so the original throwable is thrown
    // unchanged; the RuntimeException return type only lets callers write throw to end the path
    // for the compiler.
    throw (T) thrown;
  }

}
