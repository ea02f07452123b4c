/*
 * Connection wrapper that forwards most calls straight to the delegate. getDeviceInfo and
 * getViewController return the owner ControllerInfo instead. getFrameSink returns a
 * FrameSinkAdapter built once in the constructor around the delegate's sink.
 */
package unnamed;

import java.util.ArrayList;

public final class DelegatingConnection implements Connection {
   public final FrameSinkAdapter sessionHolder;
   public final Connection delegate;
   public final ControllerInfo owner;

   public DelegatingConnection(Connection delegate, ControllerInfo owner) {
      this.delegate = delegate;
      this.owner = owner;
      // The owner's provider is read and the delegate's sink is fetched before the provider is
      // initialized. The adapter is built only after initialization, so creating a wrapper always
      // initializes the owner's provider first.
      ObjectProvider provider = owner.objectProvider;
      FrameSink frameSink = delegate.getFrameSink();
      provider.initialize();
      this.sessionHolder = new FrameSinkAdapter(frameSink);
   }

   @Override
   public final LessonResult getLessonResult() {
      return this.delegate.getLessonResult();
   }

   @Override
   public final StateObservable getStateObservable() {
      return this.delegate.getStateObservable();
   }

   @Override
   public final DeviceInfo getDeviceInfo() {
      // The owner serves as both the DeviceInfo here and the ViewController below, so
      // ControllerInfo must implement both types.
      return this.owner;
   }

   @Override
   public final void onFeatureActive(FeatureCombo feature) {
      this.delegate.onFeatureActive(feature);
   }

   @Override
   public final boolean isAvailable() {
      return this.delegate.isAvailable();
   }

   @Override
   public final void setObjectHolderProvider(ObjectHolderProvider provider) {
      this.delegate.setObjectHolderProvider(provider);
   }

   @Override
   public final void onFeatureInactive(FeatureCombo feature) {
      this.delegate.onFeatureInactive(feature);
   }

   @Override
   public final FrameSink getFrameSink() {
      // Every call returns the same adapter instance, never the delegate's raw sink.
      return this.sessionHolder;
   }

   @Override
   public final ObjectProvider getObjectProvider() {
      // This is the delegate's provider, not the owner's provider that was initialized in the
      // constructor.
      return this.delegate.getObjectProvider();
   }

   @Override
   public final void onFeatureUpdated(FeatureCombo feature) {
      this.delegate.onFeatureUpdated(feature);
   }

   @Override
   public final void setActiveMode(boolean active) {
      this.delegate.setActiveMode(active);
   }

   @Override
   public final boolean isExternal() {
      return this.delegate.isExternal();
   }

   @Override
   public final void attachAll(ArrayList list) {
      this.delegate.attachAll(list);
   }

   @Override
   public final void detachAll(ArrayList list) {
      this.delegate.detachAll(list);
   }

   @Override
   public final boolean isPrimary() {
      return this.delegate.isPrimary();
   }

   @Override
   public final void setPrimary(boolean primary) {
      this.delegate.setPrimary(primary);
   }

   @Override
   public final ViewController getViewController() {
      return this.owner;
   }

   @Override
   public final void onFeatureReset(FeatureCombo feature) {
      this.delegate.onFeatureReset(feature);
   }
}
