/*
 * Packs many unrelated roles into one class, chosen by the type byte and by the constructor used.
 * value holds the role's object, and count holds its size, limit or index. Most methods cast value
 * to the class they expect, so calling a method that does not match the held role throws
 * ClassCastException. Roles include growable long and char buffers with count as the used length,
 * a queue kept to count entries, an HmacSHA1 holder, AES-CTR-HMAC and AES-SIV decryption, a
 * variable-length integer reader, and UI callbacks where count is an item, language or course id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import java.io.InterruptedIOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.PriorityQueue;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MultiTypeHolder implements Dismissable, InfoDialogListener, CipherPrimitive, TransitionListener2, PlaybackListener, Fragmentable, KeySizeAware {
    /**
     * Shared by every priority queue made in the (byte, int) constructor; offerTopK decides
     * replacements by comparing against the head this ordering puts first.
     */
    public static final EntryComparator ORDER = new EntryComparator((byte) 23);
    /**
     * Selects the branch in the constructors and in the switch-based methods; methods without a
     * switch ignore it and rely only on the class of value.
     */
    public final byte type;
    public Object value;
    /**
     * Its meaning depends on the role: used length for the long and char buffers, size limit for
     * the queue, key size for the cipher holders, bytes consumed for the varint reader, or an
     * index or id for UI callbacks.
     */
    public int count;

    public MultiTypeHolder(Object value, int count, byte type) {
        this.type = type;
        this.value = value;
        this.count = count;
    }

    /**
     * Type 20; the result is checked to be non-null before it is stored, and n is kept as count.
     */
    public MultiTypeHolder(ConnectionResult connectionResult, int n) {
        this.type = (byte)20;
        Preconditions3.checkNotNull((Object)connectionResult);
        this.value = connectionResult;
        this.count = n;
    }

    /**
     * Type 21; count is the total key length. For example, a 16-byte AES key and a 32-byte HMAC
     * key give 48, and decrypt splits the key back at aesKeySize.
     */
    public MultiTypeHolder(AesCtrHmacAeadParams aesCtrHmacAeadParams) {
        this.type = (byte)21;
        this.value = aesCtrHmacAeadParams;
        this.count = aesCtrHmacAeadParams.aesKeySize + aesCtrHmacAeadParams.hmacKeySize;
    }

    /**
     * Type 22; count is the SIV key length in bytes, reported through getSize.
     */
    public MultiTypeHolder(SivParameters sivParameters) {
        this.type = (byte)22;
        this.value = sivParameters;
        this.count = sivParameters.keySizeBytes;
    }

    /**
     * Type 5; toString prints count and the filter in an ExistenceFilter form.
     */
    public MultiTypeHolder(int n, NamesFilter filter) {
        this.type = (byte)5;
        this.count = n;
        this.value = filter;
    }

    /**
     * Type 18. The array is copied so that later writes by the caller do not reach the stored
     * list; null or empty input shares IntList.EMPTY instead.
     */
    public MultiTypeHolder(int[] values, int n) {
        this.type = (byte)18;
        this.count = n;
        final IntList empty = IntList.EMPTY;
        if (values == null || values.length == 0) {
            this.value = empty;
        }
        else {
            values = Arrays.copyOf(values, values.length);
            this.value = new IntList(values);
        }
    }

    /**
     * Type 14 gives an 8-byte scratch reader for readVarLong, and type 12 sets count to 255 with
     * no value. Every other type gets a new HmacSHA1 Mac, with count set to its output length of
     * 20 bytes; initHmac must key that Mac before it is used.
     */
    public MultiTypeHolder(final byte type) {
        this.type = type;
        switch (type) {
            case 14: {
                this.value = new ByteReader(8);
                break;
            }
            case 12: {
                this.count = 255;
                this.value = null;
                break;
            }
            default: {
                try {
                    final Mac instance = Mac.getInstance("HmacSHA1");
                    this.value = instance;
                    this.count = instance.getMacLength();
                }
                catch (NoSuchAlgorithmException ex) {
                    Rethrower.rethrow((Throwable)ex);
                    throw null;
                }
            }
        }
    }

    /**
     * Sets only type; value stays null and count stays 0.
     */
    public MultiTypeHolder(byte type, boolean b) {
        this.type = type;
    }

    /**
     * Type 16; count is the processor count minus two, but at least 4. For example, 8 processors
     * give 6 and 4 processors give 4.
     */
    public MultiTypeHolder(final TaskScheduler value) {
        this.type = (byte)16;
        this.value = value;
        this.count = Math.max(4, Runtime.getRuntime().availableProcessors() - 2);
    }

    /**
     * Type 10 makes a long buffer of the given capacity with count 0 as its used length, for
     * appendLong, appendLongs and getLong. Any other type makes a priority queue ordered by ORDER,
     * whose count is the limit offerTopK enforces; PriorityQueue rejects a capacity below 1 with
     * IllegalArgumentException.
     */
    public MultiTypeHolder(final byte type, final int capacity) {
        this.type = type;
        switch (type) {
            default: {
                this.count = capacity;
                this.value = new PriorityQueue<Object>(capacity, ORDER);
                break;
            }
            case 10: {
                this.value = new long[capacity];
                break;
            }
        }
    }

    private final void clearState() {
    }

    private final void resetState() {
    }

    // As the translate-listen game's PlaybackListener: nothing to do when the clip starts; whether
    // it played to its end or stopped early, the play button and bubble are reset (onPlayEnded).
    @Override
    public final void onStart() {
    }

    @Override
    public final void onPlaybackComplete() {
        onPlayEnded();
    }

    @Override
    public final void onPlaybackEnded() {
        onPlayEnded();
    }

    /**
     * value must be a TranslateListenFragment. The fragment's handler is created on first use and
     * kept on the fragment. The hide-bubble task is stored in hideWaterBubble before it is posted,
     * so the fragment holds the pending task, which runs 250 ms later.
     */
    public final void onPlayEnded() {
        final TranslateListenFragment translateListenFragment = (TranslateListenFragment)this.value;
        translateListenFragment.resetNormalPlayAlpha();

        Handler handler;
        if ((handler = translateListenFragment.handler) == null) {
            handler = new Handler();
            translateListenFragment.handler = handler;
        }
        final DebounceTaskAlt t = new DebounceTaskAlt(this, (byte)22);
        translateListenFragment.hideWaterBubble = t;
        handler.postDelayed((Runnable)t, 250L);
    }

    /**
     * Decrypts array2 after skipping its first n bytes, using array as key material and empty
     * associated data. Type 21 builds an AES-CTR-HMAC AEAD from the stored parameters, while any
     * other type treats value as SivParameters and checks the SIV tag itself. Input that is too
     * short is reported and yields null, and a failed SIV tag check throws AEADBadTagException.
     */
    public final byte[] decrypt(final int n, final byte[] array, final byte[] array2) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        final byte type = this.type;
        final byte[] emptyAad = ByteArrays.EMPTY;
        switch (type) {
            case 21:
                if (array2.length >= n) {
                    final byte[] copyOfRange = Arrays.copyOfRange(array2, n, array2.length);
                    final AesCtrHmacAeadParams value = (AesCtrHmacAeadParams)this.value;
                    // The key is split at aesKeySize: with sizes 16 and 32, bytes 0 to 15 become
                    // the AES key and bytes 16 to 47 the HMAC key.
                    final byte[] copy = Arrays.copyOf(array, value.aesKeySize);
                    final byte[] copyOfRange2 = Arrays.copyOfRange(array, value.aesKeySize, value.hmacKeySize + value.aesKeySize);
                    final KeyParts keyParts = new KeyParts((byte)19);
                    keyParts.parameters = value;
                    keyParts.aesKeyBytes = new MultiCallbackHolder(ByteStrings.copyFrom(copy), (byte)12);
                    keyParts.hmacKeyBytes = new MultiCallbackHolder(ByteStrings.copyFrom(copyOfRange2), (byte)12);
                    return AeadFactory.create(keyParts.build()).decrypt(copyOfRange, emptyAad);
                }
                ErrorLogger.report("ciphertext too short");
                return null;
            // Any type other than 21 lands here, so value must hold SivParameters.
            default:
                if (array2.length >= n) {
                    final byte[] copyOfRange3 = Arrays.copyOfRange(array2, n, array2.length);
                    final SivParameters value2 = (SivParameters)this.value;
                    final MultiHolder multiHolder = new MultiHolder();
                    multiHolder.first = value2;
                    multiHolder.second = new MultiCallbackHolder(ByteStrings.copyFrom(array), (byte)12);
                    final SivKey sivKey = multiHolder.buildAesSivKey();
                    final SivCipher sivCipher = new SivCipher(((ByteStrings)sivKey.keyMaterial.target).toByteArray(), sivKey.outputPrefix);
                    // Associated data for the S2V computation: one empty entry, to which the
                    // plaintext is appended as the final input once it is decrypted.
                    final byte[][] array3 = {emptyAad};
                    final byte[] prefix = sivCipher.outputPrefix;
                    // The ciphertext layout is the output prefix, then a 16-byte tag that doubles
                    // as the IV, then the encrypted bytes; a 5-byte prefix makes the header 21
                    // bytes.
                    final int headerLength = prefix.length + 16;
                    if (copyOfRange3.length < headerLength) {
                        ErrorLogger.report("Ciphertext too short.");
                        return null;
                    }
                    if (!PrefixMatcher.startsWith(prefix, copyOfRange3)) {
                        ErrorLogger.report("Decryption failed (OutputPrefix mismatch).");
                        return null;
                    }
                    final Cipher cipher = SivCipher.CIPHER.get();
                    final byte[] tag = Arrays.copyOfRange(copyOfRange3, prefix.length, headerLength);
                    final byte[] iv = tag.clone();
                    // The CTR counter is the tag with the top bit of bytes 8 and 12 cleared, as
                    // AES-SIV requires; tag itself stays intact for the final comparison.
                    iv[8] &= 0x7F;
                    iv[12] &= 0x7F;
                    // Mode 2 is Cipher.DECRYPT_MODE; the CTR half of the SIV key decrypts
                    // everything after the header.
                    cipher.init(2, new SecretKeySpec(sivCipher.ctrKey, "AES"), new IvParameterSpec(iv));
                    final int cipherLength = copyOfRange3.length - headerLength;
                    byte[] doFinal = cipher.doFinal(copyOfRange3, headerLength, cipherLength);
                    // On the Android runtime an empty input can make doFinal return null, so an
                    // empty array is used instead and the S2V step below gets a byte array.
                    if (cipherLength == 0 && doFinal == null && "The Android Project".equals(System.getProperty("java.vendor"))) {
                        doFinal = new byte[0];
                    }
                    // copy3 holds the empty associated data at index 0 and the plaintext at index
                    // 1.
                    final byte[][] copy3 = Arrays.copyOf(array3, array3.length + 1);
                    copy3[1] = doFinal;
                    final CmacPrimitive cmac = sivCipher.cmac;
                    byte[] expectedTag;
                    if (copy3.length != 0) {
                        // S2V: CMAC chain over every input, the last one mixed in at the end
                        byte[] chain = cmac.compute(SivCipher.INITIAL_BLOCK, 16);
                        int i = 0;
                        // Each input except the last is folded in as chain = double(chain) XOR
                        // CMAC(input), and a null input counts as empty.
                        while (i < copy3.length - 1) {
                            byte[] part = copy3[i];
                            if (part == null) {
                                part = new byte[0];
                            }
                            chain = KeyEncoding.xor(BlockUtil.doubleBlock(chain), cmac.compute(part, 16));
                            ++i;
                        }
                        final byte[] last = copy3[copy3.length - 1];
                        final byte[] mixed;
                        // Inputs of at least one block have the chain XORed into their last 16
                        // bytes; for a 20-byte plaintext, chain byte j goes to position 4 + j.
                        if (last.length >= 16) {
                            if (last.length < chain.length) {
                                CryptoChecks.fail("xorEnd requires a.length >= b.length");
                                return null;
                            }
                            mixed = Arrays.copyOf(last, last.length);
                            for (int j = 0; j < chain.length; ++j) {
                                final int n2 = last.length - chain.length + j;
                                mixed[n2] ^= chain[j];
                            }
                        }
                        else {
                            if (last.length >= 16) {
                                CryptoChecks.fail("x must be smaller than a block.");
                                return null;
                            }
                            // Shorter inputs are padded to 16 bytes with 0x80 and then zeros, and
                            // XORed with the doubled chain; a 5-byte plaintext gets 0x80 at index
                            // 5.
                            final byte[] padded = Arrays.copyOf(last, 16);
                            padded[last.length] = Byte.MIN_VALUE;
                            mixed = KeyEncoding.xor(padded, BlockUtil.doubleBlock(chain));
                        }
                        // The CMAC of the mixed block is the tag the ciphertext should carry.
                        expectedTag = cmac.compute(mixed, 16);
                    }
                    else {
                        expectedTag = cmac.compute(SivCipher.NO_INPUT_BLOCK, 16);
                    }
                    // MessageDigest.isEqual compares the received and computed tags, and the
                    // plaintext is returned only when they match.
                    if (!MessageDigest.isEqual(tag, expectedTag)) {
                        throw new AEADBadTagException("Integrity check failed.");
                    }
                    return doFinal;
                }
                else {
                    ErrorLogger.report("ciphertext too short");
                }
                return null;
        }
    }

    /**
     * value is a long array holding count used entries. When it is full it is doubled before the
     * write, so a 4-entry array with count 4 grows to 8 and the value lands at index 4.
     */
    public final void appendLong(final long n) {
        long[] values = (long[])this.value;
        if (this.count == values.length) {
            values = Arrays.copyOf(values, this.count << 1);
            this.value = values;
        }
        values[this.count++] = n;
    }

    /**
     * Grows to the larger of twice the current length and the needed size. For example, length 4,
     * count 3 and 6 new values need 9, and max(8, 9) gives 9.
     */
    public final void appendLongs(final long[] array) {
        final int n = this.count + array.length;
        if (n > ((long[])this.value).length) {
            this.value = Arrays.copyOf((long[])this.value, Math.max(((long[])this.value).length << 1, n));
        }
        System.arraycopy(array, 0, this.value, this.count, array.length);
        this.count = n;
    }

    /**
     * Types 2 and 8 do nothing. Any other type treats value as a wpActivity, unlocks it, and
     * passes its current item with count to handleResult.
     */
    public final void onFinish() {
        switch (this.type) {
            case 2: {
                return;
            }
            case 8: {
                return;
            }
            default: {
                final wpActivity activity = (wpActivity)this.value;
                activity.locked = false;
                final int n = this.count;
                activity.handleResult(activity.currentItem, n);
                return;
            }
        }
    }

    /**
     * Keeps the queue at no more than count entries: below the limit, n is added; once full, n
     * replaces the head only if it is smaller. With count 3 and a full queue whose head is 10,
     * offering 7 removes 10 and adds 7, while offering 12 leaves the queue unchanged.
     */
    public final void offerTopK(final Long n) {
        final PriorityQueue queue = (PriorityQueue)this.value;
        if (queue.size() < this.count) {
            queue.add((Object)n);
        }
        else {
            final Long n2 = (Long)queue.peek();
            if (n < n2) {
                queue.poll();
                queue.add((Object)n);
            }
        }
    }

    /**
     * value is a PairFragment and count is a page index. The selection is cleared first, and the
     * pager jumps to that page only when scrolling is enabled; the method returns false.
     */
    public final boolean onClick(final View view) {
        final PairFragment value = (PairFragment)this.value;
        final int n = this.count;
        value.clearSelection();
        if (value.scrollEnabled) {
            value.pager.moveTo(n, 0L);
        }
        return false;
    }

    /**
     * Type 8 switches the native language and type 2 switches the course; any other type unlocks a
     * wpActivity and posts a FinishRunnable 400 ms later.
     */
    public final void onAction() {
        final byte type = this.type;
        int n = 0;
        int n2 = 0;
        switch (type) {
            default: {
                ((wpActivity)this.value).locked = false;
                new Handler().postDelayed((Runnable)new FinishRunnable(this, (byte)4), 400L);
                return;
            }
            // count is the language id, and value bundles the list, its adapter and the
            // LanguageMenuFragment; without a context nothing happens.
            case 8: {
                final int n3 = this.count;
                final AnimationCallback2 animationCallback2 = (AnimationCallback2)this.value;
                final RecyclerView recyclerView = (RecyclerView) animationCallback2.recyclerView;
                final RecyclerView.Adapter adapter = (OptionsAdapter) animationCallback2.adapter;
                final LanguageMenuFragment languageMenuFragment = (LanguageMenuFragment) animationCallback2.fragment;
                if (languageMenuFragment.getContext() != null) {
                    final ResourceDownloader downloader = ResourceDownloader.getInstance(languageMenuFragment.getContext(), languageMenuFragment.courseKey);
                    // If the language is already downloaded, it is applied at once. The list is
                    // reloaded and scrolled to its selected entry, the loading flags are cleared,
                    // and an ActionTask2 is posted 250 ms later.
                    if (downloader.isDownloaded(n3)) {
                        AppPreferences.setNativeLanguageCodeAndSync(languageMenuFragment.getContext(), n3);
                        languageMenuFragment.languages.clear();
                        languageMenuFragment.languages.addAll(LanguageMenuFragment.loadLanguages(languageMenuFragment.getContext()));
                        adapter.notifyDataSetChanged();
                        // n is 0, so the scan starts at the top and stops at the first selected
                        // entry.
                        for (int i = n; i < languageMenuFragment.languages.size(); ++i) {
                            if (((StoreItemModel) languageMenuFragment.languages.get(i)).selected) {
                                recyclerView.scrollToPosition(i);
                                break;
                            }
                        }
                        AppUtils.updateLanguage(languageMenuFragment.getContext());
                        languageMenuFragment.languageChanged = true;
                        languageMenuFragment.loading = false;
                        languageMenuFragment.failed = false;
                        languageMenuFragment.waiting = false;
                        languageMenuFragment.selectedLanguageId = n3;
                        languageMenuFragment.setProgressVisibility(8);
                        new Handler().postDelayed((Runnable)new ActionTask2(this, (byte)11), 250L);
                        return;
                    }

                    // Network type 0 is treated as offline and leads to the connection dialog in
                    // the else branch.
                    if (AppUtils.getNetworkType(languageMenuFragment.getContext()) != 0) {
                        // The downloader's listener holder is created once and then reused; each
                        // call points it at a new MultiListener for this holder.
                        final MultiListener multiListener = new MultiListener(this, (byte)19);
                        final TaggedDelegate2 holder = downloader.listener;
                        TaggedDelegate2 listenerHolder;
                        if (holder == null) {
                            listenerHolder = new TaggedDelegate2((byte)7, false);
                            downloader.listener = listenerHolder;
                        }
                        else {
                            listenerHolder = holder;
                        }
                        listenerHolder.target = multiListener;
                        // If the id equals the one already selected, only the listener is replaced
                        // and no new download starts.
                        if (languageMenuFragment.selectedLanguageId != n3) {
                            AppPreferences.setNativeLanguageCodeAndSync(languageMenuFragment.getContext(), n3);
                            languageMenuFragment.languages.clear();
                            languageMenuFragment.languages.addAll(LanguageMenuFragment.loadLanguages(languageMenuFragment.getContext()));
                            adapter.notifyDataSetChanged();
                            for (int j = n2; j < languageMenuFragment.languages.size(); ++j) {
                                if (((StoreItemModel) languageMenuFragment.languages.get(j)).selected) {
                                    recyclerView.scrollToPosition(j);
                                    break;
                                }
                            }
                            AppUtils.updateLanguage(languageMenuFragment.getContext());
                            languageMenuFragment.setProgressVisibility(8);
                            // The download starts after the list and language are updated;
                            // selectedLanguageId and startDownload then record the pending switch.
                            downloader.download(n3);
                            languageMenuFragment.languageChanged = true;
                            languageMenuFragment.selectedLanguageId = n3;
                            languageMenuFragment.startDownload();
                            return;
                        }
                    }
                    else {
                        final InfoDialog infoDialog = new InfoDialog();
                        infoDialog.setListener(new TaggedDispatcher2(this, (byte)23));
                        infoDialog.show(languageMenuFragment.getContext(), languageMenuFragment.getResources().getString(R.string.internet_connection_title), languageMenuFragment.getResources().getString(R.string.internet_connection_message));
                        return;
                    }
                }
                return;
            }
            // count is the course id and value is the CourseListAdapter. Downloads are started,
            // the CourseManager is created on first use, and then the course is switched.
            case 2: {
                final CourseListAdapter courseListAdapter = (CourseListAdapter)this.value;
                final int count = this.count;
                final BaseActivity host = courseListAdapter.context;
                ResourceDownloader.getInstance(host, SubscriptionManager.getInstance(host).hasPremiumAccess(count)).startDownloads();

                if (courseListAdapter.courseManager == null) {
                    courseListAdapter.courseManager = new CourseManager(host);
                }

                courseListAdapter.courseManager.switchCourse(count);

                // In-app notice 39 is considered only once at least two courses exist, and is
                // shown only if shouldShow allows it.
                if (AppUtils.getCourses(host).size() >= 2) {
                    if (host != null && InAppNotifier.shouldShow(0, host, 39)) {
                        InAppNotifier.show(host, 39);
                    }
                }

                InAppNotifier.refresh(host);

                ((MainActivity)host).setupCourseButton();
                // The host must be a MainActivity here. The all-courses list is removed, and the
                // main courses fragment, if present, refreshes its adapter.
                final BaseActivity activity = (MainActivity)host;
                AppUtils.removeFragment(activity, activity.getSupportFragmentManager().findFragmentByTag("courses_all_list_fragment"));
                final BaseFragment3 mainFragment = activity.getSupportFragmentManager().findFragmentByTag("courses_main_fragment");
                if (mainFragment != null) {
                    ((MainCoursesFragment)mainFragment).refreshAdapter();
                }
                return;
            }
        }
    }

    /**
     * Dims the view at index count in the fragment's mViews to 60% opacity.
     */
    public final void highlightItem() {
        ((View) ((TranslateListenFragment)this.value).mViews.get(this.count)).setAlpha(0.6f);
    }

    /**
     * n is the used length and n2 the amount to add. The array grows when its length is at most n
     * + n2, to the larger of 2n and n + n2; for example, length 16, n 10 and n2 8 need 18, so the
     * array becomes 20 long. A length exactly equal to the need still triggers growth.
     */
    public final void ensureCapacity(final int n, final int n2) {
        final int n3 = n2 + n;
        if (((char[])this.value).length <= n3) {
            final int n4 = n << 1;
            this.value = Arrays.copyOf((char[])this.value, (n3 < n4) ? n4 : n3);
        }
    }

    /**
     * Bounds are checked against count, the used length, not against the array length, so
     * allocated slots past count are still out of range. A bad index goes to IndexChecks.fail
     * along with the size, and 0 is returned if that call returns.
     */
    public final long getLong(final int n) {
        if (n >= 0 && n < this.count) {
            return ((long[])this.value)[n];
        }
        IndexChecks.fail(this.count, Analytics.buildMessage(n, "Invalid index ", ", size is "));
        return 0L;
    }

    /**
     * True when value is not null; the cast still requires any non-null value to be a Session.
     */
    public final boolean isPresent() {
        return (Session)this.value != null;
    }

    public final void onPause() {
        ((TranslateListenFragment)this.value).resetNormalPlayAlpha();
    }


    /**
     * Keys the HmacSHA1 Mac made by the single-byte constructor; an InvalidKeyException is passed
     * to Rethrower.
     */
    public final void initHmac(final byte[] key) {
        try {
            ((Mac)this.value).init(new SecretKeySpec(key, "HmacSHA1"));
        }
        catch (InvalidKeyException ex) {
            Rethrower.rethrow((Throwable)ex);
        }
    }

    /**
     * A count of 11 or 13 navigates back with code 38; any other count uses 40.
     */
    public final void onTabChanged() {
        final ViewActionHandler2 b = ((OnboardingFragment4)this.value).callback;
        final int j2 = this.count;
        int n;
        if (j2 == 11 || j2 == 13) {
            n = 38;
        }
        else {
            n = 40;
        }
        b.navigateBack(n);
    }

    /**
     * Both branches open a StreakEarnedFragment in FirstFrameContainer, with isRecommit and
     * openFromStore set and the repaired streak count taken from count. Type 4 takes the activity
     * from a StreakEarnedPresenter. Other types take it from the StreakCalendarFragment's context
     * and do nothing unless that context is a MainActivity.
     */
    @Override
    public final void onDismiss() {
        switch (this.type) {
            case 4:
                final StreakEarnedPresenter streakEarnedPresenter = (StreakEarnedPresenter)this.value;
                final BaseFragment3 fragment = new StreakEarnedFragment();
                final Bundle arguments = new Bundle();
                arguments.putBoolean("isRecommit", true);
                arguments.putBoolean("openFromStore", true);
                arguments.putInt("RepairedStreakCount", this.count);
                fragment.setArguments(arguments);
                final BaseActivity activity = streakEarnedPresenter.activity;
                final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                final FragmentTransactionRecord transaction = FragmentTransactionFactory.beginTransaction(supportFragmentManager, supportFragmentManager);
                transaction.setAnimations(AppUtils.getEnterAnimation(activity), AppUtils.getExitAnimation(activity), 0, 0);
                transaction.replace(R.id.FirstFrameContainer, fragment, "EarnedBackStreakFragment");
                transaction.commit(false);
                break;
            default:
                final TutorialHelper tutorialHelper = (TutorialHelper)this.value;
                final BaseFragment3 streakCalendarFragment = (StreakCalendarFragment)tutorialHelper.target;
                if (streakCalendarFragment.getContext() instanceof MainActivity) {
                    final BaseFragment3 earnedFragment = new StreakEarnedFragment();
                    final Bundle arguments2 = new Bundle();
                    arguments2.putBoolean("isRecommit", true);
                    arguments2.putBoolean("openFromStore", true);
                    arguments2.putInt("RepairedStreakCount", this.count);
                    earnedFragment.setArguments(arguments2);
                    final FragmentManager supportFragmentManager2 = ((MainActivity)streakCalendarFragment.getContext()).getSupportFragmentManager();
                    final FragmentTransactionRecord transaction2 = FragmentTransactionFactory.beginTransaction(supportFragmentManager2, supportFragmentManager2);
                    transaction2.setAnimations(AppUtils.getEnterAnimation(streakCalendarFragment.getContext()), AppUtils.getExitAnimation(streakCalendarFragment.getContext()), 0, 0);
                    transaction2.replace(R.id.FirstFrameContainer, earnedFragment, "EarnedBackStreakFragment");
                    transaction2.commit(false);
                    break;
                }
                break;
        }
    }

    public final void onRetry() {
        ((OnboardingFragment4)this.value).callback.hideContent();
    }


    /**
     * Reads a variable-length integer: a first byte of 0 returns Long.MIN_VALUE. Otherwise the
     * first byte's leading zero bits give the number of extra bytes, its first set bit is dropped,
     * and the extra bytes follow big-endian. For example, 0x41 then 0x23 means one extra byte and
     * 0x01 after removing the marker, giving 0x0123 = 291, with count raised by 2.
     */
    public final long readVarLong(final MediaInput reader) throws InterruptedIOException, SourceReadException, CacheReadException, ParseFailureException, SourceAccessException, ContentException, LoaderException {
        final ByteReader byteReader = (ByteReader)this.value;
        reader.readFully(byteReader.data, 0, 1, false);
        final int n = byteReader.data[0] & 0xFF;
        if (n == 0) {
            return Long.MIN_VALUE;
        }
        // leading zero bits of the first byte give the number of extra bytes
        int n2 = 128;
        int i = 0;
        while (true) {
            // The first byte is non-zero here, so the marker is found within 8 bits. At most 7
            // extra bytes are read, and they fit the 8-byte buffer after index 0.
            while ((n & n2) == 0x0) {
                n2 >>= 1;
                ++i;
            }
            final int n3 = n & ~n2;
            reader.readFully(byteReader.data, 1, i, false);
            long n4 = n3;
            for (int j = 0; j < i; ++j) {
                n4 = (n4 << 8) + (byteReader.data[j + 1] & 0xFF);
            }
            // count accumulates the total bytes consumed across calls, not the decoded value.
            this.count += i + 1;
            return n4;
        }
    }

    /**
     * Returns the char buffer to the shared pool under the pool's lock, but only while the pooled
     * total stays below CharPoolLimits.MAX_SIZE; otherwise the array is simply dropped.
     */
    public final void recycle() {
        final CharPool pool = CharPool.INSTANCE;
        final char[] chars = (char[])this.value;
        synchronized (pool) {
            final int size = pool.size;
            if (chars.length + size < CharPoolLimits.MAX_SIZE) {
                pool.size = size + chars.length;
                pool.arrays.addLast(chars);
            }
        }
    }

    /**
     * Type 5 formats an existence filter, type 7 returns the first count chars of the buffer, and
     * type 18 lists the major brand and the compatible brands; other types use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 5: {
                return "ExistenceFilter{count=" + this.count + ", unchangedNames=" + (NamesFilter)this.value + "}";
            }

            case 7: {
                return new String((char[])this.value, 0, this.count);
            }
            case 18: {
                final IntList brands = (IntList)this.value;
                final ArrayList<String> list = new ArrayList<String>(brands.getSize());
                for (int i = 0; i < brands.getSize(); ++i) {
                    list.add(Constants.formatBrand((Integer) brands.get(i)));
                }
                return "UnsupportedBrands{major=" + Constants.formatBrand(this.count) + ", compatible=" + list + "}";
            }
        }
    }

    /**
     * An empty string changes nothing. Otherwise, capacity is ensured for count plus the length,
     * and the characters are copied in at position count.
     */
    public final void appendString(final String s) {
        final int length = s.length();
        if (length == 0) {
            return;
        }
        this.ensureCapacity(this.count, length);
        s.getChars(0, s.length(), (char[])this.value, this.count);
        this.count += length;
    }

    /**
     * Both branches return count, which for types 21 and 22 is the key size in bytes.
     */
    @Override
    public final int getSize() {
        switch (this.type) {
            case 21: {
                return this.count;
            }
            default: {
                return this.count;
            }
        }
    }

    /** As an onboarding sheet's listener: the header icon goes back, the footer button goes on. */
    @Override
    public final void onHeaderIconClicked() {
        onRetry();
    }

    @Override
    public final void onFooterButtonClicked() {
        onTabChanged();
    }
}
