/*
 * Builds its own info and control objects from the wrapped camera's h() and r() at construction
 * and returns them instead of the delegate's. Only b() passes straight through to the delegate.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Wraps another camera: use-case events are passed to an adapter on the main thread, and
 * camera-level state and use-case list operations are not supported.
 */
public final class VirtualCameraWrapper implements CameraInternal {
  public final CameraInternal delegate;
  public final VirtualCameraDetails cameraInfo;
  public final VirtualSequence cameraControl;
  public final VirtualCameraAdapter useCaseAdapter;

  public VirtualCameraWrapper(
      CameraInternal delegate, VirtualCameraAdapter adapter, SessionHolder3 sessionState) {
    this.delegate = delegate;
    this.useCaseAdapter = adapter;
    // cameraInfo combines the delegate's info with the given session state; both wrappers are made
    // once and reused.
    this.cameraInfo = new VirtualCameraDetails(delegate.h(), sessionState);
    this.cameraControl = new VirtualSequence(delegate.r());
  }

  @Override
  public CameraStateSource a() {
    // Callers of a(), m() and n() get UnsupportedOperationException.
    throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
  }

  @Override
  public CameraConfigValue b() {
    return this.delegate.b();
  }

  @Override
  public void d(FeatureCombo featureCombo) {
    // Each use-case event (d, g, j, s) calls ThreadChecks.checkMainThread first, then goes to the
    // adapter rather than the delegate.
    ThreadChecks.checkMainThread();
    this.useCaseAdapter.d(featureCombo);
  }

  @Override
  public void g(FeatureCombo featureCombo) {
    ThreadChecks.checkMainThread();
    this.useCaseAdapter.g(featureCombo);
  }

  @Override
  public FrameSink h() {
    // Returns the wrapper made in the constructor, not delegate.h().
    return this.cameraInfo;
  }

  @Override
  public void j(FeatureCombo featureCombo) {
    ThreadChecks.checkMainThread();
    this.useCaseAdapter.j(featureCombo);
  }

  @Override
  public void m(ArrayList useCases) {
    throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
  }

  @Override
  public void n(ArrayList useCases) {
    throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
  }

  @Override
  public boolean p() {
    return false;
  }

  @Override
  public ViewController r() {
    return this.cameraControl;
  }

  @Override
  public void s(FeatureCombo featureCombo) {
    ThreadChecks.checkMainThread();
    this.useCaseAdapter.s(featureCombo);
  }
}
