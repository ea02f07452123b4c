/*
 * Picks the transitions a fragment operation runs and checks they come from one transition
 * framework. The constructor reads them from the fragment: with finalState 2 the enter or reenter
 * transition, otherwise the exit or return one, isBack choosing within each pair; the shared
 * element transition only when requested. resolveTransition maps each object to its provider and
 * returns the one they agree on, throwing when they differ.
 */
package unnamed;

import android.transition.Transition;

public final class FragmentTransition extends AlignmentBase {
    public final Object enterTransition;
    public final boolean allowOverlap;
    public final Object sharedElementTransition;

    public FragmentTransition(Fragment2 operation, boolean isBack, boolean includeSharedElement) {
        super(operation);
        HostFragment fragment = operation.fragment;
        this.enterTransition = operation.finalState == 2 ? (isBack ? fragment.getReenterTransition() : fragment.getEnterTransition()) : (isBack ? fragment.getReturnTransition() : fragment.getExitTransition());
        // Overlap is configurable only when finalState is 2; otherwise it is always allowed.
        // Example: finalState 2 with isBack true reads getAllowReturnTransitionOverlap.
        this.allowOverlap = operation.finalState == 2 ? (isBack ? fragment.getAllowReturnTransitionOverlap() : fragment.getAllowEnterTransitionOverlap()) : true;
        this.sharedElementTransition = includeSharedElement ? (isBack ? fragment.getSharedElementReturnTransition() : fragment.getSharedElementEnterTransition()) : null;
    }

    public final TransitionImpl resolveTransition() {
        Object simpleBack = this.enterTransition;
        TransitionImpl enterTransitions = toSupportTransition(simpleBack);
        Object sharedElementTransition = this.sharedElementTransition;
        TransitionImpl sharedSupportTransition = toSupportTransition(sharedElementTransition);

        // When either is absent or both map to the same provider, the non-null one is returned;
        // both null gives null.
        if (enterTransitions == null || sharedSupportTransition == null || enterTransitions == sharedSupportTransition) {
            return enterTransitions != null ? enterTransitions : sharedSupportTransition;
        }

        StringBuilder sb = new StringBuilder("Mixing framework transitions and AndroidX transitions is not allowed. Fragment ");
        sb.append(((Fragment2) owner).fragment);
        sb.append(" returned Transition ");
        sb.append(simpleBack);
        sb.append(" which uses a different Transition  type than its shared element transition ");
        sb.append(sharedElementTransition);
        throw new IllegalArgumentException(sb.toString().toString());
    }

    public final TransitionImpl toSupportTransition(Object transition) {
        if (transition == null) {
            return null;
        }
        FileOpenPlaceholderActivity frameworkCtor = TransitionProviders.framework;
        // Any android.transition.Transition maps to the framework provider.
        if (transition instanceof Transition) {
            return frameworkCtor;
        }
        TransitionImpl impl = TransitionProviders.support;
        // Other objects need the support provider, which may be null, to accept them; anything
        // else is rejected.
        if (impl != null && impl.canHandle(transition)) {
            return impl;
        }
        StringBuilder sb = new StringBuilder("Transition ");
        sb.append(transition);
        sb.append(" for fragment ");
        sb.append(((Fragment2) this.owner).fragment);
        sb.append(" is not a valid framework Transition or AndroidX Transition");
        throw new IllegalArgumentException(sb.toString());
    }
}
