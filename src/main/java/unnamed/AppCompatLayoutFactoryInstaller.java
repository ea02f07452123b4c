/*
 * Runs when a saved-state bundle is delivered. It casts the activity's delegate to ContentFragment
 * and installs it as the LayoutInflater factory for the delegate's context when no factory is set
 * yet. It then touches the saved-state registry under the appcompat key and calls the delegate.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public final class AppCompatLayoutFactoryInstaller implements ResultCallback17 {
	public final BaseActivity2 activity;

	public AppCompatLayoutFactoryInstaller(BaseActivity2 activity) {
		this.activity = activity;
	}

	public final void onResult(SavedStateBundle savedStateBundle) {
		BaseActivity2 activity = this.activity;
		fl delegate = activity.getDelegate();
		ContentFragment contentFragment = (ContentFragment) delegate;
		Context context = contentFragment.context;
		LayoutInflater from = LayoutInflater.from(context);
		// A LayoutInflater accepts a factory only once, so an existing factory is left in place
		// rather than replaced.
		if (from.getFactory() == null) {
			from.setFactory2(contentFragment);
		} else {
			from.getFactory2();
		}
		activity.getSavedStateRegistry().a("androidx:appcompat");
		delegate.c();
	}
}
