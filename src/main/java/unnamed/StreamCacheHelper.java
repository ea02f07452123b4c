/*
 * One class that implements many listener and helper interfaces. target holds whatever object the
 * chosen role needs, and some methods use kind to choose a branch. It names, finds and writes
 * animation network cache files under a directory in the app cache, and reads an InputStream byte
 * by byte for image parsing. It also writes ints into a ByteBuffer that it grows on demand, and
 * relays purchase, menu, offer, playback and dialog callbacks to fragments and activities. Each
 * method casts target to its own expected type, so an instance must be built with the target its
 * role needs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class StreamCacheHelper implements ResultHandler, Dismissable, PlaybackListener, TaskSource, MenuCallback, PurchaseListener, ClickListener3, SuccessListener, Transformer2, OfferController, ClickHandler, ImageByteReader {
    /**
     * Not final, because ensureCapacity swaps in a larger buffer; its type depends on which role
     * the instance plays.
     */
    public Object target;
    /**
     * Read only by the one-argument constructor and by onViewLongClick, onPrimaryAction and
     * onSkip.
     */
    public final byte kind;

    public StreamCacheHelper(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target stays null and marker is ignored; ensureCapacity allocates a buffer on first use when
     * target is null.
     */
    public StreamCacheHelper(byte kind, boolean marker) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 10: the shake offer's purchase button.
        ((ShakeOfferFragment) this.target).purchase();
    }

    /**
     * Kind 22 holds a new PendingResult; any other kind holds named shared preferences opened in
     * private mode through AppConfig's context.
     */
    public StreamCacheHelper(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 22: {
                PendingResult pending = new PendingResult();
                this.target = pending;
                return;
            }
            default:
                SharedPreferences preferences = AppConfig.getContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences",Context.MODE_PRIVATE);
                // Calling getClass throws NullPointerException here if the preferences are null.
                preferences.getClass();
                this.target = preferences;
                return;
        }
    }

    public static String cacheFileName(String url, CacheFileType cacheFileType, boolean temporary) {
        String extension = cacheFileType.extension;
        if (temporary) {
            extension = ".temp".concat(extension);
        }
        String replaceAll = url.replaceAll("\\W+", "");
        // The prefix has 13 characters, so limiting the body to 242 minus the extension length
        // keeps the whole name at 255 characters or fewer.
        int length = 242 - extension.length();
        if (replaceAll.length() > length) {
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException unused) {
                replaceAll = replaceAll.substring(0, length);
                return TextJoiner.join("lottie_cache_", replaceAll, extension);
            }
            // A 16-byte MD5 digest of the sanitized body becomes 32 hex characters, far below the
            // limit.
            byte[] digest = messageDigest.digest(replaceAll.getBytes());
            StringBuilder sb3 = new StringBuilder();
            for (byte b : digest) {
                // A Byte formats as one unsigned byte, so -1 prints as "ff" and every byte gives
                // exactly two digits.
                sb3.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
            }
            replaceAll = sb3.toString();
        }
        return TextJoiner.join("lottie_cache_", replaceAll, extension);
    }

    /**
     * Clears both flags, then shows an error dialog with the event message only when the page
     * still has a context and the code is not 1.
     */
    @Override
    public final void onPurchaseFailed(StateEvent event) {
        PurchaseButton page = (PurchaseButton) this.target;
        page.inProgress = false;
        page.purchased = false;
        if (page.getContext() != null && event.code != 1) {
            InfoDialog dialog = new InfoDialog();
            Context context = page.getContext();
            dialog.show(context, page.getContext().getResources().getString(R.string.dialog_wrong_title), page.getContext().getResources().getString(R.string.dialog_wrong_message, new Object[]{event.message}));
        }
    }

    /**
     * onPlaybackComplete and onStop clear the same flag.
     */
    @Override
    public final void onPlaybackEnded() {
        ((AbstractActivity) this.target).soundStarted = false;
    }

    @Override
    public final void onPlaybackComplete() {
        onPlaybackEnded();
    }

    /**
     * The argument is ignored; the host's own registry wins when the host is a
     * ResultRegistryOwner, and otherwise the activity's registry is used.
     */
    public final Object map(Object obj) {
        Void voidR = (Void) obj;
        BaseFragment3 gib = (BaseFragment3) this.target;
        FragmentHost fragmentActivity = gib.mHost;
        if (fragmentActivity instanceof ResultRegistryOwner) {
            return ((ResultRegistryOwner) fragmentActivity).getActivityResultRegistry();
        }
        return gib.requireActivity().getActivityResultRegistry();
    }

    /**
     * The holder is refreshed only when applyTypeface reports true.
     */
    public final void onTypefaceChanged(Typeface typeface) {
        TypefaceHolder holder = (TypefaceHolder) this.target;
        if (holder.applyTypeface(typeface)) {
            holder.refresh(false);
        }
    }

    /**
     * A change inside a submenu closes the whole tree from its parent's root menu, and then the
     * change is forwarded to the host's callback, if one is set.
     */
    @Override
    public final void onFragmentChanged(MenuModel menu, boolean closing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((ActionMenuHost) this.target).callback;
        if (callback != null) {
            callback.onFragmentChanged(menu, closing);
        }
    }

    /**
     * Removes the password-reset fragment only if one is attached under its tag, but always posts
     * RefreshEvent 3 with the stored email.
     */
    public final void resetPassword() {
        PasswordResetResponseListener asyncInflater = (PasswordResetResponseListener) this.target;
        BaseAuthActivity baseActivity = asyncInflater.owner;
        String str = asyncInflater.email;
        boolean removing = BaseAuthActivity.removeAccountPending;
        FragmentRegistry supportFragmentManager = baseActivity.getSupportFragmentManager();
        BaseFragment3 fragment = supportFragmentManager.findByTag("first_start_up_password_reset_fragment");
        if (fragment != null) {
            TransactionRecord transaction = new TransactionRecord(supportFragmentManager);
            transaction.remove(fragment);
            transaction.commit(false);
        }
        EventDispatcher.getDefault().post(new RefreshEvent(3, str));
    }

    /**
     * The first byte read is the high byte: bytes 0x12 then 0x34 give 0x1234, or 4660. The value
     * cannot be negative, because readShort returns 0 to 255.
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        return readShort() << 8 | readShort();
    }

    public final void onStringEvent(String str) {
    }

    /**
     * Always returns false. Kind 4 acts only when clicks are on, checkAndExit passes and index is
     * in range. Types "vowel" and "vowelcons" (any case) go to the vowel button with group
     * "vowel", and others to the consonant button with "cons". Kinds 19, 26 and any other kind go
     * to their dismiss and finish calls.
     */
    public final boolean onViewLongClick(View view) {
        switch (this.kind) {
            case 4: {
                AlphabetVowelConsonantFragment alphabetVowelConsonantFragment = (AlphabetVowelConsonantFragment) this.target;
                if (alphabetVowelConsonantFragment.clickEnabled && alphabetVowelConsonantFragment.checkAndExit()
                        && alphabetVowelConsonantFragment.index < alphabetVowelConsonantFragment.vowelItems.size()) {
                    String str = ((AlphabetEntry) alphabetVowelConsonantFragment.vowelItems.get(alphabetVowelConsonantFragment.index)).type;
                    LinearLayout layout = !str.equalsIgnoreCase("vowel") && !str.equalsIgnoreCase("vowelcons")
                            ? alphabetVowelConsonantFragment.consonantButton
                            : alphabetVowelConsonantFragment.vowelButton;
                    String group = !str.equalsIgnoreCase("vowel") && !str.equalsIgnoreCase("vowelcons") ? "cons" : "vowel";
                    alphabetVowelConsonantFragment.onLetterSelected(layout, ((AlphabetEntry) alphabetVowelConsonantFragment.vowelItems.get(alphabetVowelConsonantFragment.index)).type, group, 2);
                }
                return false;
            }
            case 19: {
                ((ChallengeEndGameFragment) this.target).finishChallenge();
                return false;
            }
            case 26: {
                ((DialogController) this.target).dismiss(false);
                return false;
            }
        }
        ((DialogController) this.target).dismiss(false);
        return false;
    }

    /**
     * Reads until length bytes or end of stream, so a short count means the stream ended. With
     * length 10 and 4 bytes left it returns 4, and the next call throws StreamEndException. A
     * length of 0 returns 0 without reading.
     */
    @Override
    public final int readBytes(byte[] buffer, int length) throws IOException {
        int read = 0;
        int total = 0;
        while (total < length) {
            read = ((InputStream) this.target).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        if (total == 0 && read == -1) {
            throw new StreamEndException();
        }
        return total;
    }

    /**
     * Paired with onStop and the playback callbacks, which set the same flag back to false.
     */
    @Override
    public final void onStart() {
        ((AbstractActivity) this.target).soundStarted = true;
    }

    /**
     * Kind 17 starts the price fragment's plan with false; every other kind starts the family
     * fragment's second plan with true. Nothing happens when the presenter is missing or the plan
     * has no price information, and the plan must be a PricePlan or the cast throws.
     */
    @Override
    public final void onPrimaryAction() {
        switch (this.kind) {
            case 17: {
                PriceOfferFragment priceFragment = (PriceOfferFragment) this.target;
                if (priceFragment.presenter != null) {
                    PurchaseInfo2 info = priceFragment.purchaseInfo;
                    if (info != null && info.hasPriceInfo()) {
                        FamilyOfferPresenter callback = priceFragment.presenter;
                        PurchaseInfo2 currentInfo = priceFragment.purchaseInfo;
                        CancelFlowFragment cancelFlow = (CancelFlowFragment) callback.target;
                        cancelFlow.startPurchaseFlow((PricePlan) currentInfo, false);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                FamilyOfferFragment familyFragment = (FamilyOfferFragment) this.target;
                if (familyFragment.presenter != null) {
                    PurchaseInfo2 info2 = familyFragment.secondPlan;
                    if (info2 != null && info2.hasPriceInfo()) {
                        FamilyOfferPresenter callback2 = familyFragment.presenter;
                        PurchaseInfo2 currentInfo2 = familyFragment.secondPlan;
                        CancelFlowFragment cancelFlow2 = (CancelFlowFragment) callback2.target;
                        cancelFlow2.startPurchaseFlow((PricePlan) currentInfo2, true);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Kind 17 moves to step 3 for family access and to step 9 otherwise; every other kind moves to
     * step 3.
     */
    @Override
    public final void onSkip() {
        int i = 3;
        switch (this.kind) {
            case 17: {
                FamilyOfferPresenter cancelFlowFragment = ((PriceOfferFragment) this.target).presenter;
                if (!((CancelFlowFragment) cancelFlowFragment.target).isFamilyAccess) {
                    i = 9;
                }
                cancelFlowFragment.setStep(i);
                return;
            }
            default: {
                ((FamilyOfferFragment) this.target).presenter.setStep(3);
                return;
            }
        }
    }

    /**
     * Reads a single byte, 0 to 255, not two; end of stream throws StreamEndException instead of
     * returning -1.
     */
    public final short readShort() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new StreamEndException();
    }

    public final void onStop() {
        ((AbstractActivity) this.target).soundStarted = false;
    }

    /**
     * Looks only for final names, not ".temp" ones, trying JSON, then ZIP, then GZIP; it returns
     * null if none exists.
     */
    public final File findCachedFile(String url) {
        File file = new File(getNetworkCacheDir(), cacheFileName(url, CacheFileType.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getNetworkCacheDir(), cacheFileName(url, CacheFileType.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getNetworkCacheDir(), cacheFileName(url, CacheFileType.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * Lists with fewer than two items leave productList unchanged.
     */
    @Override
    public final void setItems(ArrayList arrayList) {
        if (arrayList.size() >= 2) {
            ((VideoAdsSubscriptionFragment3) this.target).productList = arrayList;
        }
    }

    /**
     * Returns false for the host's own menu. Any other menu is treated as a submenu: its item id
     * is recorded and the switch is passed to the callback.
     */
    @Override
    public final boolean onFragmentSwitch(MenuModel menu) {
        ActionMenuHost host = (ActionMenuHost) this.target;
        if (menu == host.menu) {
            return false;
        }
        host.openSubMenuId = ((SubMenuModel) menu).menuItem.itemId;
        MenuCallback callback = host.callback;
        if (callback != null) {
            return callback.onFragmentSwitch(menu);
        }
        return false;
    }

    /**
     * A plain file with the directory's name is deleted so mkdirs can create the directory.
     * Neither result is checked, so the directory may still be missing.
     */
    public final File getNetworkCacheDir() {
        // The animation library's network cache provider keeps the application context.
        Context context = (Context) this.target;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Writes at the buffer's current position and advances it; a full buffer throws
     * BufferOverflowException.
     */
    public final void putByte(byte b) {
        ((ByteBuffer) this.target).put(b);
    }

    /**
     * InputStream.skip may return 0 before the end, so a single read() checks for the end and
     * counts as one skipped byte. The result is the number of bytes actually skipped: asking for 5
     * with 3 left gives 3. A negative count gives 0.
     */
    @Override
    public final long skip(long count) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (count < 0) {
            return 0;
        }
        long remaining = count;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return count - remaining;
    }

    /**
     * A buffer that is big enough is reused without zeroing, so capacity may be larger than i.
     * clear only sets position to 0 and limit to capacity, and the order always ends as
     * BIG_ENDIAN.
     */
    public final void ensureCapacity(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer == null || i > byteBuffer.capacity()) {
            this.target = ByteBuffer.allocate(i);
            ((ByteBuffer) this.target).order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) this.target).clear();
        ((ByteBuffer) this.target).order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Sets purchased before refresh so the redraw sees the finished state.
     */
    @Override
    public final void onPurchase(PurchaseData purchase) {
        PurchaseButton page = (PurchaseButton) this.target;
        page.inProgress = false;
        page.purchased = true;
        page.refresh();
    }

    /**
     * Writes one byte at a time, low byte first, so the buffer's order setting has no effect:
     * 0x12345678 gives 78 56 34 12.
     */
    public final void writeIntLittleEndian(int i) {
        putByte((byte) (i & 255));
        putByte((byte) ((i >> 8) & 255));
        putByte((byte) ((i >> 16) & 255));
        putByte((byte) ((i >> 24) & 255));
    }

    /**
     * High byte first: 0x12345678 gives 12 34 56 78.
     */
    public final void writeIntBigEndian(int i) {
        putByte((byte) ((i >> 24) & 255));
        putByte((byte) ((i >> 16) & 255));
        putByte((byte) ((i >> 8) & 255));
        putByte((byte) (i & 255));
    }

    /**
     * Copies the stream into the temporary name and returns that file. Both streams are closed
     * even on failure, but a failed copy can leave a partial ".temp" file.
     */
    public final File writeToCache(String url, InputStream inputStream, CacheFileType cacheFileType) throws IOException {
        String cacheFileName = cacheFileName(url, cacheFileType, true);
        File file = new File(getNetworkCacheDir(), cacheFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read != -1) {
                        fileOutputStream.write(bArr, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * decodeOptions are ignored; a null resource gives null, and any other is wrapped with
     * target's Resources.
     */
    @Override
    public final Resource apply(Resource resource, DecodeOptions decodeOptions) {
        Resources resources = (Resources) this.target;
        if (resource == null) {
            return null;
        }
        return new DrawableResourceWrapper(resources, resource);
    }
}
