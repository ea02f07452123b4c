package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import com.norvotix.languages.R;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.WeakHashMap;

public abstract class EdgeToEdgeHelper {
    public static void applyEdgeToEdgeFull(Window window, View mainView, int navBarColor, boolean lightSystemIcons, boolean[] applyFlags, boolean requestFitsSystemWindows, WindowInsetsCallback listener) {
        applyNavigationBarColor(window, navBarColor);
        if (window != null) {
            View decorView = window.getDecorView();
            aaa controller = Build.VERSION.SDK_INT >= 35
                ? new Api35InsetsController(window)
                : Build.VERSION.SDK_INT >= 30
                    ? new Api30InsetsController(window)
                    : new LegacyInsetsController(window);
            controller.d(lightSystemIcons);
            controller.c(lightSystemIcons);
        }
        if (mainView != null) {
            WindowInsetsListener2 windowInsetsListener = new WindowInsetsListener2(applyFlags, listener, requestFitsSystemWindows);
            WeakHashMap weakHashMap = ViewCompat2.viewMap;
            ox7.l(mainView, windowInsetsListener);
        }
    }

    public static void applyEdgeToEdgeWindow(Window window, View mainView) {
        applyEdgeToEdgeFull(window, mainView, 0, (window != null && !AppUtils.isDarkMode(window.getContext())), new boolean[]{true, true, true, true}, false, null);
    }

    public static void applyEdgeToEdgeWithListener(Window window, View mainView, int navBarColor, HpkeCallback listener) {
        applyEdgeToEdgeFull(window, mainView, navBarColor, (window != null && !AppUtils.isDarkMode(window.getContext())), new boolean[]{true, true, true, true}, false, listener);
    }

    public static void applyEdgeToEdgeNoNav(Window window, View view) {
        applyEdgeToEdgeFull(window, view, 0, (window != null && !AppUtils.isDarkMode(window.getContext())), new boolean[]{true, false, true, true}, false, null);
    }

    public static void applyInsetsToView(View view) {
        applyEdgeToEdgeFull(null, view, 0, true, new boolean[]{true, true, true, true}, false, null);
    }

    public static void applyNavigationBarColor(Window window, int navBarColor) {
        ValueAnimator valueAnimator;
        if (window != null) {
            x9a.e(window, false);
            window.addFlags(Integer.MIN_VALUE);
            window.getDecorView();
            window.setStatusBarColor(0);
            Context context = window.getContext();
            int navMode = context != null ? Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) : 0;
            if (navMode != 2) {
                if (navBarColor == 0) {
                    navBarColor = window.getContext().getColor(R.color.app_background);
                }
                int startColor = window.getNavigationBarColor();
                if (startColor == 0 || startColor == navBarColor) {
                    window.setNavigationBarColor(navBarColor);
                    return;
                }
                ArgbEvaluator evaluator = new ArgbEvaluator();
                valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.setDuration(300L);
                valueAnimator.addUpdateListener(new ArgbAnimationListener(evaluator, startColor, navBarColor, window));
                valueAnimator.start();
            }
        }
    }

    public static AeadPrimitive createHpkeAead(HpkeAeadId aeadId) throws InvalidAlgorithmParameterException {
        AesGcmAead aesGcmAead = null;
        if (aeadId == HpkeAeadId.AES_128_GCM) {
            return new AesGcmAead(16);
        }
        if (aeadId == HpkeAeadId.AES_256_GCM) {
            return new AesGcmAead(32);
        }
        if (aeadId == HpkeAeadId.CHACHA20_POLY1305) {
            return new ChaChaAead((byte) 4);
        }
        ErrorLogger.report("Unrecognized HPKE AEAD identifier");
        return aesGcmAead;
    }

    public static xd9 createHpkeKdf(HpkeKdfId kdfId) {
        xd9 kdf = null;
        if (kdfId == HpkeKdfId.HKDF_SHA256) {
            return new xd9("HmacSha256", (byte) 6);
        } else if (kdfId == HpkeKdfId.HKDF_SHA384) {
            return new xd9("HmacSha384", (byte) 6);
        } else if (kdfId == HpkeKdfId.HKDF_SHA512) {
            return new xd9("HmacSha512", (byte) 6);
        } else {
            ErrorLogger.report("Unrecognized HPKE KDF identifier");
            return kdf;
        }
    }

    public static rha createHpkeKem(HpkeKemId kemId) throws GeneralSecurityException {
        rha kem = null;
        if (kemId == HpkeKemId.HMAC_SHA256) {
            return new ExecutionContext(new xd9("HmacSha256", (byte) 6));
        } else if (kemId == HpkeKemId.P256) {
            return TaskCallback.forCurve(pm8.NIST_P256);
        } else {
            if (kemId == HpkeKemId.P384) {
                return TaskCallback.forCurve(pm8.NIST_P384);
            }
            if (kemId == HpkeKemId.P521) {
                return TaskCallback.forCurve(pm8.NIST_P521);
            }
            ErrorLogger.report("Unrecognized HPKE KEM identifier");
            return kem;
        }
    }
}
