// Stand-in for several library holders that the shrinker merged under one name, each caller using
// its own fields: the component container of the app-services runtime (components by class or by
// qualified key), the bindings of a generated dependency graph (providers), the state of the GL
// thread's EGL helper, the output configuration builder of the camera library, the app-services
// app record (name, deleted), and view caches of the screens. Fields hold what the caller put.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ComponentContainer {
    /** Components by class or by qualified key. */
    public final Map components = new HashMap();

    // Providers of the dependency graph.
    public ValueProvider clockSource, networkMonitor, localeProvider, subscriber, subscriber2, ioExecutor,
            pipelineBuilder, transport, valueHolder, prefetcher, campaignManager, backgroundExecutor, application,
            sessionInit, tracker, fieldPair;

    // Parts of the built objects, by the names their builders use.
    public Object repository, dataSource, cacheStore, networkClient, settings, sessionManager, summary, component,
            request, config, clientType, payload;

    // EGL helper state: the view (weakly), the EGL, its display, surface and context.
    public Object viewRef, egl, display, surface, eglContext;

    // Camera output configuration.
    public String cameraId;
    public Object dynamicRange;
    public int groupId;
    public DeferrableSurface outputSurface;

    public OutputConfigFactory build() {
        return new OutputConfigFactory(outputSurface, cameraId, dynamicRange, groupId);
    }

    // App record.
    public String name;
    public boolean deleted;

    // Views a screen keeps at hand.
    public Object appBar, toolbarContainer, lineTwo, titleOne, titleTwo, titleThree;

    public Object get(Class type) {
        return components.get(type);
    }

    // getProvider under its shrunk name: the component of that class, looked up each time it is asked for.
    public ValueProvider c(Class type) {
        return () -> get(type);
    }

    public Object getQualified(Object key) {
        return components.get(key);
    }

    /** The set of components registered under a set key; empty when none are. */
    public java.util.Set getAll(Object key) {
        Object set = components.get(key);
        return set != null ? (java.util.Set) set : new java.util.HashSet();
    }

    /** Throws once the app record is deleted. */
    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp " + name + " was deleted");
        }
    }
}
