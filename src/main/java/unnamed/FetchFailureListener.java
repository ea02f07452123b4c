package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The daily challenge's cloud changes could not be read (ChallengeWords.fetchRecentChanges): when the challenge was
 * to open, it opens with the progress on this device, as it does offline.
 */
public final class FetchFailureListener implements OnFailureListener {
    public final ChallengeWords owner;
    public final boolean openChallenge;

    public FetchFailureListener(ChallengeWords owner, boolean openChallenge) {
        this.owner = owner;
        this.openChallenge = openChallenge;
    }

    @Override
    public void onFailure(Exception exception) {
        if (!openChallenge) {
            return;
        }
        TaggedDelegate3 delegate = (TaggedDelegate3) owner.delegate;
        if (delegate != null) {
            SqliteSchemaHelper helper = (SqliteSchemaHelper) delegate.target;
            if (helper != null) {
                helper.checkAndOpenChallenge();
            }
        }
    }
}
