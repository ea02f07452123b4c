package unnamed;

import android.view.View;

/**
 * Listener handed to adapters and downloads. Kind 3: LevelsFromCourseAdapter's listener of a level
 * download it starts (target is the adapter). Kind 6: ListenAndWriteFragment's letter grid; a tapped
 * chip types its letter.
 */
public class AdapterClickListener implements OnItemListener, DeferredConsumer {
    public final Object target;
    public final byte kind;

    public AdapterClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemBound(View view, int position) {
        if (kind == 6) {
            ListenAndWriteFragment fragment = (ListenAndWriteFragment) target;
            if (fragment.letterPool != null && position >= 0 && position < fragment.letterPool.size()) {
                fragment.onLetterTyped(view, (Character) fragment.letterPool.get(position), true);
            }
        }
    }

    // Kind 20: the deferred component that TaskHolder kind 8 waits for is available; its holder keeps it.
    @Override
    public void onAvailable(LazyValue value) {
        if (kind == 20) {
            ((DeferredHolder) target).provider = value.get();
        }
    }
}
