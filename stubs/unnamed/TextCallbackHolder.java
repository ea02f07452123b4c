// Stand-in for androidx core's font request callback under its shrunk name: FontsContractCompat.FontRequestCallback,
// told the loaded typeface or the failure reason.
package unnamed;

import androidx.core.provider.FontsContractCompat;

public class TextCallbackHolder extends FontsContractCompat.FontRequestCallback {
}
