/*
 * Fragment for the consent settings page of the "more" menu. It inflates its own layout, then on
 * view creation sets the toolbar and places a DefaultScreenConfig child fragment into the content
 * frame, with onboarding turned off. Every failure during that setup is swallowed, and on each
 * resume it registers a TaskDispatcher2 callback through FragmentHelper.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

public class ConsentSettingsFragment extends MoreMenuFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_menu_consent_settings_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new TaskDispatcher2(this, (byte) 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            updateMoreToolbar(55);

            ScreenConfig screenConfig = new DefaultScreenConfig();
            screenConfig.isOnBoarding = false;
            MultiTypeHandler handler = new MultiTypeHandler(this, (byte) 22);
            ListenerHolder holder = screenConfig.listenerHolder;
            // The config's existing holder is reused when there is one; otherwise one is created
            // and stored, so the handler is always attached before the child is added.
            if (holder == null) {
                holder = new ListenerHolder((byte) 22, false);
                screenConfig.listenerHolder = holder;
            }
            holder.listener = handler;

            FragmentManager childFragmentManager = getChildFragmentManager();
            // getClass() throws NullPointerException if the manager is null. The catch below
            // swallows it, and the content frame then stays empty.
            childFragmentManager.getClass();
            BackStackRecord backStackRecord = new BackStackRecord(childFragmentManager);
            backStackRecord.doAddOp(R.id.frame_content_container, screenConfig, null, 1);
            backStackRecord.commitInternal(false);
        } catch (Exception e) {
            //ignore
        }
    }
}
