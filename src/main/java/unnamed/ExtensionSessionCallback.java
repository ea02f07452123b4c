/*
 * Receives a camera extension session's state callbacks and forwards them to a delegate listener,
 * wrapping the platform session in one shared wrapper. Each callback gets or lazily creates that
 * wrapper, tells the holder's delegate, and runs the pending callback if no earlier callback has
 * taken it. It then notifies an optional state listener with the owner's camera id. onClosed and
 * onConfigureFailed also release the holder, while onConfigured leaves it in place.
 */
package unnamed;

import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.CameraExtensionSession.StateCallback;

public final class ExtensionSessionCallback extends StateCallback {
   public final ListenerRegistry config;
   public final MultiTypeHolder2 listener;
   public final HandlerExecutor outputConfig;
   public final AtomicValue pendingCallback;
   public final ForwardingListener sessionHolder;
   public final AtomicValue sessionCallback;
   public final CameraHandle owner;

   public ExtensionSessionCallback(CameraHandle owner, ForwardingListener sessionHolder, CallbackListener pending, ListenerRegistry config, MultiTypeHolder2 listener, HandlerExecutor outputConfig) {
      super();
      config.getClass();
      this.owner = owner;
      this.sessionHolder = sessionHolder;
      this.config = config;
      this.listener = listener;
      this.outputConfig = outputConfig;
      // The first state callback clears this atomically, so the pending callback runs at most once
      // across onConfigured, onConfigureFailed and onClosed.
      this.pendingCallback = AtomicFactory.create(pending);
      // Starts empty and is filled by getOrCreateSession. From then on it holds the same wrapper
      // for every callback.
      this.sessionCallback = AtomicFactory.create((ExtensionSessionWrapper)null);
   }

   /**
    * Two threads may each build a wrapper, but compareAndSet stores only the first. The other
    * caller gets the stored one, so all callers see a single instance. The registry argument
    * matters only when a wrapper is actually created.
    */
   public final ExtensionSessionWrapper getOrCreateSession(CameraExtensionSession session, ListenerRegistry registry) {
      ExtensionSessionWrapper current = (ExtensionSessionWrapper)this.sessionCallback.value;
      if (current != null) {
         return current;
      } else {
         ExtensionSessionWrapper created = new ExtensionSessionWrapper(this.owner, session, registry, this.outputConfig);
         if (this.sessionCallback.compareAndSet(null, created)) {
            return created;
         } else {
            // Another caller stored its wrapper first; use that one.
            Object stored = this.sessionCallback.value;
            stored.getClass();
            return (ExtensionSessionWrapper)stored;
         }
      }
   }

   public final void onClosed(CameraExtensionSession session) {
      session.getClass();
      ListenerRegistry registry = this.config;
      ExtensionSessionWrapper wrapper = this.getOrCreateSession(session, registry);
      wrapper = this.getOrCreateSession(session, registry);
      ForwardingListener holder = this.sessionHolder;
      holder.getClass();
      holder.delegate.onSessionClosed(wrapper);
      AtomicValue pending = this.pendingCallback;
      pending.getClass();
      // getAndSet to null reads and consumes the callback in one step, so a later state callback
      // finds null and skips it.
      CallbackListener callback = (CallbackListener)AtomicValue.UPDATER.getAndSet(pending, (Object)null);
      if (callback != null) {
         callback.invoke();
      }

      // Release comes after the delegate and the pending callback have run. onConfigured never
      // releases the holder.
      holder.release();
      MultiTypeHolder2 stateListener = this.listener;
      // The state listener is optional; when it is null, no notification keyed by camera id is
      // sent.
      if (stateListener != null) {
         stateListener.notifyClosed(this.owner.cameraId);
      }

   }

   public final void onConfigureFailed(CameraExtensionSession session) {
      session.getClass();
      ExtensionSessionWrapper wrapper = this.getOrCreateSession(session, this.config);
      ForwardingListener holder = this.sessionHolder;
      holder.getClass();
      holder.delegate.onSessionConfigureFailed(wrapper);
      AtomicValue pending = this.pendingCallback;
      pending.getClass();
      CallbackListener callback = (CallbackListener)AtomicValue.UPDATER.getAndSet(pending, (Object)null);
      if (callback != null) {
         callback.invoke();
      }

      holder.release();
      MultiTypeHolder2 stateListener = this.listener;
      if (stateListener != null) {
         stateListener.notifyConfigureFailed(this.owner.cameraId);
      }

   }

   public final void onConfigured(CameraExtensionSession session) {
      session.getClass();
      ExtensionSessionWrapper wrapper = this.getOrCreateSession(session, this.config);
      ForwardingListener holder = this.sessionHolder;
      holder.getClass();
      holder.delegate.onSessionConfigured(wrapper);
      AtomicValue pending = this.pendingCallback;
      pending.getClass();
      CallbackListener callback = (CallbackListener)AtomicValue.UPDATER.getAndSet(pending, (Object)null);
      if (callback != null) {
         callback.invoke();
      }

      MultiTypeHolder2 stateListener = this.listener;
      if (stateListener != null) {
         stateListener.notifyConfigured(this.owner.cameraId);
      }

   }
}
