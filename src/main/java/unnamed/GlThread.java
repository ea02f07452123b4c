/*
 * Runs a render loop on its own thread for a view held only through a weak reference. All state
 * shared with other threads is read and written while holding the monitor of
 * GlRenderer.threadManager. That monitor is also what this thread waits on, and it is notified
 * whenever state changes. guardedRun alternates between two phases. The locked phase runs queued
 * events, reacts to exit, surface and size changes, and decides whether to draw. The unlocked
 * phase creates the EGL surface and GL interface, calls the renderer, and swaps buffers. run wraps
 * guardedRun and always reports the exit to the manager.
 */
package unnamed;

import android.opengl.GLDebugHelper;
import android.opengl.GLES20;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public final class GlThread extends Thread {
    /**
     * Runnables queued for this thread. guardedRun removes them in order under the manager monitor
     * and runs each one outside the lock before any further frame.
     */
    public final ArrayList eventQueue = new ArrayList<>();
    public boolean exited;
    /**
     * Set by another thread to make this one drop its EGL surface and context so that thread can
     * take the context. Cleared once the release is done.
     */
    public boolean exitRequested;
    public boolean hasSurface;
    public int height = 0;
    /**
     * Starts true so the first frame draws even in mode 0. Each frame that is started consumes it.
     */
    public boolean renderRequested = true;
    /**
     * Mode 1 redraws continuously; mode 0 redraws only when renderRequested is set.
     */
    public int renderMode = 1;
    public boolean eglInitialized = false;
    public boolean hasEglContext = false;
    /**
     * True while the thread has given up its EGL surface because hasSurface went false. Cleared
     * when the surface comes back.
     */
    public boolean hasSurfaceReleased = false;
    /**
     * Every use checks for null and skips the view's work once the view has been collected.
     */
    public final WeakReference viewRef;
    /**
     * Set after the first frame drawn following a size change, so a waiter on the manager monitor
     * can see that frame finished.
     */
    public boolean eglReleased = false;
    /**
     * Starts true so the first pass snapshots the size and sets the viewport.
     */
    public boolean sizeChanged = true;
    public ComponentContainer eglHelper;
    /**
     * Acts as the stop flag: requestExitAndWait sets it, and guardedRun returns at its next locked
     * check.
     */
    public boolean surfaceReady = false;
    /**
     * Set when surface creation or a buffer swap fails. It blocks drawing until the surface is
     * lost, which clears it.
     */
    public boolean surfaceBad = false;
    public int width = 0;

    public GlThread(WeakReference weakReference) {
        this.viewRef = weakReference;
    }

    public final boolean readyToRender() {
        // Every condition must hold. A 0 by 480 size or a bad surface keeps the thread waiting,
        // and in mode 0 it also waits until renderRequested is set.
        return this.hasSurface && !this.surfaceBad && this.width > 0 && this.height > 0 && (this.renderRequested || this.renderMode == 1);
    }

    public final void setRenderMode(int mode) {
        // Only 0 and 1 are accepted. The notify wakes guardedRun so it re-checks readyToRender
        // under the new mode.
        if (mode >= 0 && mode <= 1) {
            GlThreadManager glThreadManager = GlRenderer.threadManager;
            synchronized (glThreadManager) {
                this.renderMode = mode;
                glThreadManager.notifyAll();
            }
            return;
        }
        ArgumentErrors.invalidArgument("renderMode");
    }

    /**
     * Each run starts with a fresh helper holding the EGL objects that start, createSurface and
     * the teardown methods share. The local flags carry work decided under the lock into the
     * unlocked phase. createEglContext requests the onSurfaceCreated callback, and the others
     * request a new surface, a GL interface and a viewport.
     */
    public final void guardedRun() throws InterruptedException {
        WeakReference reference = this.viewRef;
        ComponentContainer helper = new ComponentContainer();
        helper.viewRef = reference;
        this.eglHelper = helper;
        this.eglInitialized = false;
        this.hasEglContext = false;
        boolean createEglContext = false;
        boolean createEglSurface = false;
        boolean createGlInterface = false;
        boolean lostEglContext = false;
        boolean viewportChanged = false;
        try {
            boolean wantRenderNotification = false;
            boolean doRenderNotification = false;
            boolean releasedContext = false;
            int viewportWidth = 0;
            int viewportHeight = 0;
            Runnable runnable = null;
            while (true) {
                synchronized (GlRenderer.threadManager) {
                    while (true) {
                        if (this.surfaceReady) {
                            // Returning here still passes through the finally block, which
                            // releases the surface and context.
                            return;
                        }
                        // Events come first. The break leaves the lock so the event runs without
                        // holding the monitor, and the loop then continues without drawing.
                        if (!this.eventQueue.isEmpty()) {
                            runnable = (Runnable) this.eventQueue.remove(0);
                            break;
                        }
                        if (this.exitRequested) {
                            this.getId();
                            this.releaseGlContext();
                            this.destroyEglContext();
                            this.exitRequested = false;
                            // This makes the next acquisition attempt skip once, so the thread
                            // that asked for the release can take ownership first.
                            releasedContext = true;
                        }
                        // A context lost during the last swap is torn down here, and the next
                        // ready pass builds a new one.
                        if (lostEglContext) {
                            this.releaseGlContext();
                            this.destroyEglContext();
                            lostEglContext = false;
                        }
                        // The surface has gone away, so only the EGL surface is dropped and the
                        // context is kept. surfaceBad is cleared so a returning surface can be
                        // tried again.
                        if (!this.hasSurface && !this.hasSurfaceReleased) {
                            this.getId();
                            if (this.hasEglContext) {
                                this.releaseGlContext();
                            }
                            this.hasSurfaceReleased = true;
                            this.surfaceBad = false;
                            GlRenderer.threadManager.notifyAll();
                        }
                        if (this.hasSurface && this.hasSurfaceReleased) {
                            this.getId();
                            this.hasSurfaceReleased = false;
                            GlRenderer.threadManager.notifyAll();
                        }
                        // Fired one locked pass after the frame that followed a size change, so
                        // the signal is sent under the lock.
                        if (doRenderNotification) {
                            this.getId();
                            this.eglReleased = true;
                            GlRenderer.threadManager.notifyAll();
                            wantRenderNotification = false;
                            doRenderNotification = false;
                        }
                        if (this.readyToRender()) {
                            acquireContext: {
                                if (!this.eglInitialized) {
                                    // Skips acquisition for this one pass only and clears the
                                    // marker.
                                    if (releasedContext) {
                                        releasedContext = false;
                                    } else {
                                        GlThreadManager glThreadManager = GlRenderer.threadManager;
                                        GlThread owner = glThreadManager.currentOwner;
                                        // When another thread owns the context, the limit is
                                        // recorded. If multiple threads are not allowed, the owner
                                        // is asked to release and this thread waits. If they are
                                        // allowed, start proceeds without taking ownership.
                                        if (owner != this && owner != null) {
                                            if (!glThreadManager.contextLimitReached) {
                                                glThreadManager.contextLimitReached = true;
                                            }
                                            if (!glThreadManager.multiThreadAllowed) {
                                                // Ask the current owner to give up its context.
                                                if (owner != null) {
                                                    owner.exitRequested = true;
                                                    glThreadManager.notifyAll();
                                                }
                                                break acquireContext;
                                            }
                                        } else {
                                            glThreadManager.currentOwner = this;
                                            glThreadManager.notifyAll();
                                        }
                                        // If start fails, ownership is dropped and waiters are
                                        // woken before the exception propagates, so other threads
                                        // are not left blocked.
                                        try {
                                            this.eglHelper.start();
                                        }
                                        catch (RuntimeException runtimeException) {
                                            GlThreadManager failedManager = GlRenderer.threadManager;
                                            if (failedManager.currentOwner == this) {
                                                failedManager.currentOwner = null;
                                            }
                                            failedManager.notifyAll();
                                            throw runtimeException;
                                        }
                                        this.eglInitialized = true;
                                        glThreadManager.notifyAll();
                                        createEglContext = true;
                                    }
                                }
                            }
                            // A newly initialized context needs a surface, a GL interface and a
                            // viewport before it can draw.
                            if (this.eglInitialized && !this.hasEglContext) {
                                this.hasEglContext = true;
                                createEglSurface = true;
                                createGlInterface = true;
                                viewportChanged = true;
                            }
                            if (this.hasEglContext) {
                                // The size is copied under the lock so the unlocked phase uses a
                                // consistent pair. For example, 1080 by 1920 stays fixed even if
                                // the fields change mid-frame.
                                if (this.sizeChanged) {
                                    viewportWidth = this.width;
                                    viewportHeight = this.height;
                                    this.getId();
                                    this.sizeChanged = false;
                                    createEglSurface = true;
                                    viewportChanged = true;
                                    wantRenderNotification = true;
                                }
                                // The request is consumed and the loop leaves the locked phase to
                                // draw.
                                this.renderRequested = false;
                                GlRenderer.threadManager.notifyAll();
                                break;
                            }
                        }
                        // Nothing to do, so the thread waits. Any notifyAll reruns every check
                        // from the top.
                        this.getId();
                        GlRenderer.threadManager.wait();
                    }
                }
                if (runnable != null) {
                    runnable.run();
                    runnable = null;
                    continue;
                }
                if (createEglSurface) {
                    // On failure, createEglSurface stays true, so creation is retried once the
                    // surface is usable again.
                    if (!this.eglHelper.createSurface()) {
                        GlThreadManager glThreadManager = GlRenderer.threadManager;
                        synchronized (glThreadManager) {
                            this.surfaceBad = true;
                            glThreadManager.notifyAll();
                            continue;
                        }
                    }
                    createEglSurface = false;
                }
                if (createGlInterface) {
                    ComponentContainer contextHelper = this.eglHelper;
                    GL gl = ((EGLContext) contextHelper.eglContext).getGL();
                    GlRenderer view = (GlRenderer) ((WeakReference) contextHelper.viewRef).get();
                    if (view != null) {
                        int flags = view.debugFlags;
                        // Bit 1 turns on GL error checking and bit 2 adds a log writer. Flags 3
                        // enable both, and flags 2 wrap with checks off but logging on.
                        if ((flags & 3) != 0) {
                            gl = GLDebugHelper.wrap(gl, (flags & 1) != 0 ? 1 : 0,
                                    (flags & 2) != 0 ? new GlLogWriter((byte) 0) : null);
                        }
                    }
                    GL10 gl10 = (GL10) gl;
                    GlRenderer.threadManager.setGlInterface(gl10);
                    createGlInterface = false;
                }
                // Runs after the GL interface is set, and once for each newly created context.
                if (createEglContext) {
                    GlRenderer view = (GlRenderer) this.viewRef.get();
                    if (view != null) {
                        ((GlRenderer2) view.handle).onSurfaceCreated();
                    }
                    createEglContext = false;
                }
                if (viewportChanged) {
                    GlRenderer view = (GlRenderer) this.viewRef.get();
                    if (view != null) {
                        // Uses the snapshotted size; it is skipped if the view is gone.
                        GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
                    }
                    viewportChanged = false;
                }
                GlRenderer drawView = (GlRenderer) this.viewRef.get();
                if (drawView != null) {
                    ((GlRenderer2) drawView.handle).onDrawFrame();
                }
                ComponentContainer swapHelper = this.eglHelper;
                int swapError;
                if (!((EGL10) swapHelper.egl).eglSwapBuffers((EGLDisplay) swapHelper.display, (EGLSurface) swapHelper.surface)) {
                    swapError = ((EGL10) swapHelper.egl).eglGetError();
                } else {
                    swapError = EGL10.EGL_SUCCESS;
                }
                if (swapError != EGL10.EGL_SUCCESS) {
                    // A lost context is torn down on the next locked pass. Any other error is
                    // logged and marks the surface bad, which stops drawing.
                    if (swapError != EGL11.EGL_CONTEXT_LOST) {
                        ComponentContainer.logEglError(swapError, "eglSwapBuffers");
                        GlThreadManager glThreadManager = GlRenderer.threadManager;
                        synchronized (glThreadManager) {
                            this.surfaceBad = true;
                            glThreadManager.notifyAll();
                        }
                    } else {
                        this.getId();
                        lostEglContext = true;
                    }
                }
                if (wantRenderNotification) {
                    doRenderNotification = true;
                }
            }
        }
        finally {
            // Runs on every exit path, including return, exceptions and interruption.
            synchronized (GlRenderer.threadManager) {
                this.releaseGlContext();
                this.destroyEglContext();
            }
        }
    }

    /**
     * Drops only the EGL surface; the context and display remain for reuse.
     */
    public final void releaseGlContext() {
        if (this.hasEglContext) {
            this.hasEglContext = false;
            ComponentContainer helper = this.eglHelper;
            Thread.currentThread().getId();
            helper.destroySurface();
        }
    }

    /**
     * Blocks the caller until exited becomes true. An interrupt is re-asserted on the caller, and
     * the wait continues.
     */
    public final void requestExitAndWait() {
        GlThreadManager glThreadManager = GlRenderer.threadManager;
        synchronized (glThreadManager) {
            this.surfaceReady = true;
            glThreadManager.notifyAll();
            while (!this.exited) {
                try {
                    GlRenderer.threadManager.wait();
                }
                catch (InterruptedException interruptedException) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Must be called while holding the manager monitor, because it calls notifyAll. Every call in
     * this class does so.
     */
    public final void destroyEglContext() {
        if (this.eglInitialized) {
            ComponentContainer helper = this.eglHelper;
            Thread.currentThread().getId();
            if (helper.eglContext != null) {
                // If the view is gone, the context reference is simply dropped without calling
                // eglDestroyContext.
                GlRenderer view = (GlRenderer) ((WeakReference) helper.viewRef).get();
                if (view != null) {
                    EGL10 egl = (EGL10) helper.egl;
                    EGLDisplay display = (EGLDisplay) helper.display;
                    EGLContext context = (EGLContext) helper.eglContext;
                    if (!egl.eglDestroyContext(display, context)) {
                        Log.e("DefaultContextFactory", "display:" + display + " context: " + context);
                        Thread.currentThread().getId();
                        ComponentContainer.throwEglError(egl.eglGetError(), "eglDestroyContex");
                        throw null;
                    }
                }
                helper.eglContext = null;
            }
            EGLDisplay currentDisplay = (EGLDisplay) helper.display;
            if (currentDisplay != null) {
                ((EGL10) helper.egl).eglTerminate(currentDisplay);
                helper.display = null;
            }
            this.eglInitialized = false;
            GlThreadManager glThreadManager = GlRenderer.threadManager;
            // Releasing ownership lets a thread waiting in guardedRun acquire the context.
            if (glThreadManager.currentOwner == this) {
                glThreadManager.currentOwner = null;
            }
            glThreadManager.notifyAll();
        }
    }

    @Override
    public final void run() {
        // An InterruptedException from guardedRun ends the thread quietly, and threadExited runs
        // in every case.
        this.setName("GLThread " + this.getId());
        this.getId();
        try {
            this.guardedRun();
        }
        catch (InterruptedException interruptedException) {
            // Interruption simply ends the thread.
        }
        finally {
            GlRenderer.threadManager.threadExited(this);
        }
    }
}
