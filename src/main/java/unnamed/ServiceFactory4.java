/*
 * Acts as a provider that builds a new ServiceBundle on each get() call. The context comes from
 * the fixed holder. Config, accounts, session, executor, analytics and storage are pulled from
 * their providers, in that order, and cast to the types the bundle expects. A provider that
 * returns the wrong type makes get() throw ClassCastException before the bundle is built. The
 * dispatcher (kind 21) and tagged value (kind 20) are created fresh on every call rather than
 * obtained from a provider, so separate bundles never share them.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory4 implements InstanceProvider {
  public final FixedInstance contextHolder;
  public final InstanceProvider configProvider;
  public final InstanceProvider accountProvider;
  public final DependencyProvider2 sessionProvider;
  public final InstanceProvider executorProvider;
  public final InstanceProvider analyticsProvider;
  public final InstanceProvider storageProvider;

  public ServiceFactory4(
          FixedInstance contextHolder,
          InstanceProvider configProvider,
          InstanceProvider accountProvider,
          DependencyProvider2 sessionProvider,
          InstanceProvider executorProvider,
          InstanceProvider analyticsProvider,
          InstanceProvider storageProvider) {
    this.contextHolder = contextHolder;
    this.configProvider = configProvider;
    this.accountProvider = accountProvider;
    this.sessionProvider = sessionProvider;
    this.executorProvider = executorProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public Object get() {
    Context context = (Context) contextHolder.instance;
    ServiceConfig config = (ServiceConfig) configProvider.get();
    EventStore accounts = (EventStore) accountProvider.get();
    AnimationCallback2 session = (AnimationCallback2) sessionProvider.get();
    Executor executor = (Executor) executorProvider.get();
    EventStore analytics = (EventStore) analyticsProvider.get();
    TypedDispatcher dispatcher = new TypedDispatcher((byte) 21);
    TaggedValue taggedValue = new TaggedValue((byte) 20);
    EventStore storage = (EventStore) storageProvider.get();
    ServiceBundle bundle = new ServiceBundle();
    bundle.context = context;
    bundle.config = config;
    bundle.accounts = accounts;
    bundle.session = session;
    bundle.executor = executor;
    bundle.analytics = analytics;
    bundle.dispatcher = dispatcher;
    bundle.taggedValue = taggedValue;
    bundle.storage = storage;
    return bundle;
  }
}
