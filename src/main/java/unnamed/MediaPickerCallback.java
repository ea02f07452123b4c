/*
 * Passes an activity result from the media picker to its listener, based on the type byte. Type 0
 * reads a Boolean "photo taken" result. Type 1 and every other value treat the result as a list of
 * selected media.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class MediaPickerCallback implements ActivityResultHandler {
	public final byte type;
	public final MediaPicker picker;



	public MediaPickerCallback(MediaPicker picker, byte type) {
		this.type = type;
		this.picker = picker;
	}



	@Override
	public final void onResult(Object result) {
		switch (this.type) {
			case 0: {
				Boolean taken = (Boolean) result;
				// The photo URI is refreshed from the provider on every type-0 result, but the
				// listener hears about it only when the result is true.
				this.picker.photoUri = (Uri) this.picker.uriProvider.invoke();
				if (taken) {
					MediaPickerListener listener = this.picker.listener;
					listener.onPhotoTaken(this.picker.photoUri);
				}

				return;
			}
			case 1: {
				List list = (List) result;
				MediaPickerListener listener = this.picker.listener;
				listener.onMediaSelected(list);
				return;
			}
			// Any type other than 0 and 1 behaves exactly like type 1.
			default: {
				List list = (List) result;
				MediaPickerListener listener = this.picker.listener;
				listener.onMediaSelected(list);
				return;
			}
		}
	}

}
