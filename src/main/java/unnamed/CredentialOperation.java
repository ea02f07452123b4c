/*
 * Packs three untyped arguments and a mode byte so that one invoke call runs one of four deferred
 * operations. Modes 0 to 2 cast the arguments to an executor, a result callback and a request and
 * pass them to the matching credential controller helper. Any other mode works out a camera
 * operating mode from configuration and asks a resolver for the result. The fields are fixed in
 * the constructor, and the types they must have depend on mode, so a mismatched combination fails
 * with ClassCastException when invoke runs.
 */
package unnamed;

import android.util.Log;

import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import java.util.Map;
import java.util.concurrent.Executor;

public final class CredentialOperation implements ByteSource {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * 0, 1 and 2 select the credential helpers; every other value selects the camera branch.
     */
    public final byte mode;

    public CredentialOperation(Object first, Object second, Object third, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                Executor executor = (Executor) first;
                ResultCallback9 resultCallback = (ResultCallback9) second;
                PublicKeyRequest publicKeyRequest = (PublicKeyRequest) third;
                return CreatePublicKeyCredentialController.$r8$lambda$DBCHD8NI2Uy6ofqKR01l45B4FoY(executor, resultCallback, publicKeyRequest);
            case 1:
                Executor providerExecutor = (Executor) first;
                ResultCallback9 providerCallback = (ResultCallback9) second;
                // The provider request is passed through without a cast.
                Object providerRequest = third;
                return CredentialProviderController.$r8$lambda$79ayB0QihD1PtURqqgQNUCNY1mI(providerExecutor, providerCallback, providerRequest);
            case 2:
                Executor restoreExecutor = (Executor) first;
                ResultCallback9 restoreCallback = (ResultCallback9) second;
                return CredentialProviderCreateRestoreCredentialController.$r8$lambda$V4druqlY_hhCgN7H_7gBE_CCd2E(restoreExecutor, restoreCallback, (RestoreRequest) third);
            default:
                ConfigHolder configHolder = (ConfigHolder) first;
                ModeResolver modeResolver = (ModeResolver) second;
                CameraGraphHolder cameraGraphHolder = (CameraGraphHolder) third;
                GraphConfig graphConfig;
                // A disabled config state gives no graph config, so the operating mode stays null
                // and the final call resolves mode 0 with a null config.
                if (!((ConfigState) configHolder.configState.getValue()).isEnabled()) {
                    graphConfig = null;
                } else {
                    graphConfig = configHolder.errorHandler();
                }
                Integer operatingMode;
                if (graphConfig != null) {
                    int defaultMode = graphConfig.defaultMode;
                    // An absent option yields the graph's default mode, and an option stored as
                    // null falls back to the same default.
                    operatingMode = (Integer) graphConfig.config.options.getOrDefault(CameraOptions.OPERATING_MODE, Integer.valueOf(defaultMode));
                    if (operatingMode == null) {
                        operatingMode = defaultMode;
                    }
                } else {
                    operatingMode = null;
                }
                int resolvedMode = 0;
                if (graphConfig != null) {
                    // Modes 1 and 0 go straight to the resolver with the current params.
                    if (operatingMode != null) {
                        if (operatingMode.intValue() == 1) {
                            return modeResolver.resolve(1, graphConfig, false, cameraGraphHolder, (Map) configHolder.params.getValue());
                        }
                        if (operatingMode.intValue() == 0) {
                            return modeResolver.resolve(0, graphConfig, false, cameraGraphHolder, (Map) configHolder.params.getValue());
                        }
                    }
                    // Any other option value is kept as the mode, so an option of 3 reaches the
                    // final resolve call with 3.
                    resolvedMode = operatingMode;
                    if (resolvedMode == 0 || resolvedMode == 1) {
                        Log.e("CXCP", "Custom operating mode " + resolvedMode + " conflicts with standard modes");
                        Preconditions.reportUnit("kotlin.Unit");
                        return null;
                    }
                }
                // Reached with mode 0 and a null config when the config is disabled, or with a
                // custom mode otherwise.
                return modeResolver.resolve(resolvedMode, graphConfig, false, cameraGraphHolder, (Map) configHolder.params.getValue());
        }
    }
}
