// The app's listeners merged under their shrunk name (AnimationCallback2), chosen by kind: the shake offer screen's
// shake (5), a phrase game ticked in the favourites popup (16), a native language chosen in the language menu (27).
// The shrinker merged library members into it too (the app context holder with its coroutine dispatcher, kind 3).
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.utils.MediaPlayerService;
import com.norvotix.widgets.textview.TextViewCustom;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;
import android.view.View;

public class AnimationCallback2 implements OptionsItemListener, OnPageSelectedListener {
    public void release() {
    }
    public Object activeListeners;
    public Object adapter;
    public Object controller;
    public Object fragment;
    public static AnimationCallback2 instance;
    public Object menuFragment;
    public Object owner;
    public Object recyclerView;
    public Object sessionImpl;
    public TextView phrasesCountText;
    public TextViewCustom saveBtn;
    public byte kind;
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public LottieAnimationView stupAnimation;
    public View view;

    public AnimationCallback2(FavoritePopupFragment owner, TextView phrasesCountText, TextViewCustom saveBtn, byte kind) {
        this.owner = owner;
        this.phrasesCountText = phrasesCountText;
        this.saveBtn = saveBtn;
        this.kind = kind;
    }

    public AnimationCallback2(LanguageMenuFragment arg0, OptionsAdapter arg1, RecyclerView arg2, byte kind) {
        this.owner = arg0;
        this.fragment = arg0;
        this.adapter = arg1;
        this.recyclerView = arg2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.kind = kind;
    }

    public AnimationCallback2(List arg0, Resolver arg1, Object[][] arg2) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    // Kind 3: the shared instance made from the app's context holder and the coroutine dispatcher it works on.
    public AnimationCallback2(AppContextHolder appInfo, TaskDispatcher dispatcher, byte kind) {
        this.owner = appInfo;
        this.controller = dispatcher;
        this.kind = kind;
    }

    public AnimationCallback2(MediaPlayerService owner) {
        this.owner = owner;
    }

    public AnimationCallback2(ShakeOfferFragment owner, LottieAnimationView stupAnimation, View view, byte kind) {
        this.owner = owner;
        this.stupAnimation = stupAnimation;
        this.view = view;
        this.kind = kind;
    }
    public void schedule(EventContext a0, int a1, boolean a2) {
    }

    // Kind 5: the shake offer screen was shaken; the looping animation stops and the offer shows, once.
    public void onShake() {
        if (kind == 5 && owner instanceof ShakeOfferFragment) {
            ShakeOfferFragment fragment = (ShakeOfferFragment) owner;
            if (fragment.shakeState == 1 && fragment.getContext() != null) {
                fragment.shakeState = 2;
                if (stupAnimation != null) {
                    stupAnimation.setRepeatCount(0);
                }
                fragment.showOfferView(view);
            }
        }
    }

    // Kind 16: a phrase game of the favourites popup was ticked or unticked.
    @Override
    public void onPageSelected(GameItem item, int selectedCount) {
        if (kind == 16) {
            ((FavoritePopupFragment) owner).onGameToggled(item, selectedCount, phrasesCountText, saveBtn);
        }
    }

    // Kind 27: a language of the native-language list was chosen (option is its language id): the
    // language menu's switch (MultiTypeHolder kind 8) takes it once its content is on the device, and
    // the app restarts in it (ActionTask2 kind 11).
    @Override
    public void onItemSelected(int option) {
        if (kind != 27) return;
        LanguageMenuFragment fragment = (LanguageMenuFragment) arg0;
        if (fragment.getContext() == null || option == fragment.selectedLanguageId) return;
        new MultiTypeHolder(this, option, (byte) 8).onAction();
    }

    // The player whose progress ForwardingIntConsumer hands on.
    public Object target;
}
