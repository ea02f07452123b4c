// Stand-in for the support chat SDK's screen configuration (a Serializable passed in a bundle under ZENDESK_CONFIGURATION).
package unnamed;

import java.io.Serializable;

public interface ZendeskConfiguration extends Serializable {
}
