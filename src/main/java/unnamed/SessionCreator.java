package unnamed;

import java.util.Locale;
import java.util.UUID;

/**
 * Creates new {@link SessionDetails}.
 */
public final class SessionCreator
{

    /**
     * Provides system time for {@link SessionDetails}.
     */
    public final ProviderKeyA timeSource;

    /**
     * Provides session Ids used for {@link SessionDetails}.
     */
    public final ProviderKeyB idSource;

    public SessionCreator(
            final ProviderKeyA timeSource,
            final ProviderKeyB idSource)
    {
        this.timeSource = timeSource;
        this.idSource = idSource;
    }

    /**
     * Creates a new {@link SessionDetails} based on prev session.
     */
    public SessionDetails createSession(final SessionDetails prevSession)
    {
        // A fresh random UUID with "-" replaced and then lowercased becomes the new session's id.
        final String sid = StringReplacer.replace(UUID.randomUUID().toString(), "-", "").toLowerCase(Locale.ROOT);
        final String first;
        final int index;

        // The first session id is carried along the chain; a chain with no previous first id
        // starts with the new id.
        if (prevSession != null && prevSession.firstSessionId != null) {
            first = prevSession.firstSessionId;
        } else {
            first = sid;
        }

        // Generation counts the sessions since the first one: 0 with no previous session,
        // otherwise previous + 1.
        if (prevSession != null) {
            index = prevSession.generation + 1;
        } else {
            index = 0;
        }

        // The start time comes from the static ProviderKeyA.current(), not from the timeSource
        // field.
        final long start = ProviderKeyA.current().millis;

        return new SessionDetails(sid, first, index, start);
    }
}
