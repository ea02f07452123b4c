package unnamed;

import android.view.View;

/**
 * A handler that acts on its owner, by kind. As a press handler: 3 shows the find-the-mistake
 * game's hint, 10 closes the hands-free order settings, 23 dismisses the onboarding offer and 29
 * opens the report form about the parent item (the course is 1, the picture 3). Kind 28 is the
 * database writer's listen provider for its local ".info" tree, which has no server listens to
 * start or stop. Kind 18 is the reverse trial gift dialog's target; the favourites group dialog's
 * CallbackDispatcher reads the owner (a FavoriteGroupFragment). These don't act by themselves.
 */
public final class FlowCollector2 implements OnOptionClickListener, ListenProvider {
    public final Object owner;
    public final byte kind;

    public FlowCollector2(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        switch (this.kind) {
            case 3: {
                FindMistakePhrasesFragment fragment = (FindMistakePhrasesFragment) this.owner;
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.showHint();
                }
                return false;
            }
            case 10:
                ((HandsFreeOrderFragment) this.owner).closeScreen();
                return false;
            case 23:
                ((OnboardingOfferFragment2) this.owner).scheduleDismiss();
                return false;
            case 29:
                ((ReportFirstFragment) this.owner).openReportDialog(2);
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onAttach(QuerySpec query) {
    }

    @Override
    public final void onResolve(QuerySpec query, SyncPointHandle request, TypedHandler primary, TypedHandler secondary) {
    }
}
