/*
 * Swaps the content shown in a ViewGroup root and can run a transition over the change.
 * changeScene ignores roots already in pendingScenes. Without a transition it replaces the
 * children and tags the root with the new scene. With one, it marks the root pending, pauses
 * transitions already running on that root, captures values from a clone, swaps the content, tags
 * the root and attaches listeners that hold the clone. enterScene runs the same sequence for a
 * laid-out root, falling back to defaultTransition and clearing the tag; running transitions are
 * looked up in a per-thread map reached through a weak reference.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * pendingScenes is one static list shared by all callers; a root in it makes changeScene and
 * enterScene return without doing anything, and both add the root before they start a transition.
 */
public abstract class SceneHelper { public static final DefaultTransition defaultTransition = new DefaultTransition(); public static final ThreadLocal threadMap = new ThreadLocal(); public static final ArrayList pendingScenes = new ArrayList();
     /**
      * The scene's tag is stored under R.id.transition_current_scene, which is where
      * startTransition and later calls read the current scene back from.
      */
     public static void changeScene(SceneRoot scene, Transition2 transition) { ViewGroup newRoot = scene.root, rootToCheck = newRoot; SceneRoot previousScene = null; ArrayList pendingScenes = SceneHelper.pendingScenes; if (!pendingScenes.contains(rootToCheck)) { previousScene = (SceneRoot) rootToCheck.getTag(R.id.transition_current_scene); if (transition == null) { if (previousScene != null) { SceneRoot innerScene = (SceneRoot) previousScene.root.getTag(R.id.transition_current_scene);} View view = scene.view; ViewGroup currentRoot = scene.root;
                // Children are replaced only when the scene has a view; with a null view the root
                // keeps its children but is still tagged with the new scene.
                if (view != null) { currentRoot.removeAllViews();
                    currentRoot.addView(view);
                } currentRoot.setTag(R.id.transition_current_scene, scene); } else { ArrayList originalPendingScenes = pendingScenes; originalPendingScenes.add(newRoot); Transition2 mTransition = transition.clone();
                // The clone is what gets captured and later handed to the listeners, and values
                // are captured before the view swap below, so they reflect the old content.
                SceneHelper.startTransition(newRoot, mTransition); View view = scene.view; ViewGroup currentRoot = scene.root;
                if (view != null) { currentRoot.removeAllViews();
                    currentRoot.addView(view);
                } newRoot.setTag(R.id.transition_current_scene, scene); SceneHelper.addTransitionListeners(newRoot, mTransition);
            }
        }
    } public static void enterScene(ViewGroup root, Transition2 transition) { ArrayList pendingScenes = SceneHelper.pendingScenes; if (!pendingScenes.contains(root) && root.isLaidOut()) { pendingScenes.add(root); Transition2 transitionClone = (transition != null ? transition : defaultTransition) .clone(); SceneHelper.startTransition(root, transitionClone); root.setTag(R.id.transition_current_scene, null); SceneHelper.addTransitionListeners(root, transitionClone); }
    } public static void addTransitionListeners(ViewGroup sceneRoot, Transition2 transition) { if (transition != null && sceneRoot != null) { TransitionListener listener = new TransitionListener(); listener.transition = transition; listener.group = sceneRoot;
            // One listener object is registered both for attach-state changes and as a pre-draw
            // listener on the same root, carrying the transition and the root it belongs to.
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    } public static void startTransition(ViewGroup sceneRoot, Transition2 transition) { ObjectMap runningTransitions = getRunningTransitions(); ArrayList currentTransitions = (ArrayList)runningTransitions.get(sceneRoot); if (currentTransitions != null && currentTransitions.size() > 0) { int size = currentTransitions.size(); int i = 0;
            while (i < size) { Transition2 current = (Transition2)currentTransitions.get(i); i++;
                // Each transition already running on this root is paused before the new one
                // captures values, so the capture does not see them mid-run.
                Transition2 currentTransition = current;
                currentTransition.pause(sceneRoot); } }
        // A null transition skips capturing, but the running ones above are still paused.
        if (transition != null) { transition.captureValues(sceneRoot, true);}
        SceneRoot outerScene = (SceneRoot) sceneRoot.getTag(R.id.transition_current_scene); if (outerScene != null) { ViewGroup outerRoot = outerScene.root; SceneRoot innerScene = (SceneRoot) outerRoot.getTag(R.id.transition_current_scene);}
    } public static ObjectMap getRunningTransitions() { ThreadLocal threadLocal = threadMap; ObjectMap runningTransitions;
        // The map is held only through a WeakReference in the ThreadLocal, so each thread has its
        // own map and it can be collected once nothing else refers to it.
        runningTransitions = null; WeakReference runningTransitionsRef = (WeakReference)threadLocal.get();
        if (runningTransitionsRef != null) { runningTransitions = (ObjectMap)runningTransitionsRef.get();}
        // A new empty map is created and stored whenever the thread has none yet or the earlier
        // one was collected, so callers never get null.
        if (runningTransitions == null) { runningTransitions = new ObjectMap(0); WeakReference ref = new WeakReference(runningTransitions); threadLocal.set(ref);} return runningTransitions;
    }
}
