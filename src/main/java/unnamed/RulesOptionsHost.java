package unnamed;

import android.view.View;

/**
 * The rules options' target: the learn-words page they belong to (host) and the page's content
 * view that fades out and in again when the rule explanation is switched.
 */
public final class RulesOptionsHost {
    public final RulesLearnWordsFragment host;
    public final View contentView;

    public RulesOptionsHost(RulesLearnWordsFragment host, View contentView) {
        this.host = host;
        this.contentView = contentView;
    }
}
