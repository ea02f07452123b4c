/*
 * Holds the lists and maps that configure a request, with an optional template and event listener.
 * The second constructor swaps selected arguments for shared empty collections or null, chosen by
 * a bit mask. toString shows the mappers and, when present, the described template.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestSpec {
    public final List mappers;
    public final Map fetcherFactories;
    public final Map keyers;
    public final Template template;
    public final List interceptors;
    public final RequestEventListener eventListener;

    public RequestSpec(List mappers, Map fetcherFactories, Map keyers, List interceptors, Template template, RequestEventListener eventListener) {

        // Calling getClass fails with a NullPointerException if interceptors is null, so a null
        // list is rejected before any field is set.
        interceptors.getClass();
        this.mappers = mappers;
        this.fetcherFactories = fetcherFactories;
        this.keyers = keyers;
        this.interceptors = interceptors;
        this.template = template;
        this.eventListener = eventListener;

    }

    // Bits of mask select defaults: 2 = fetcherFactories, 4 = keyers, 8 = interceptors, 16 = template
    public RequestSpec(List mappers, LinkedHashMap fetcherFactories, LinkedHashMap keyers, ArrayList interceptors, Template template, int mask) {
        // For example, mask 6 sets bits 2 and 4, so the fetcher factories and keyers become empty
        // while the interceptors and template are kept; this constructor always passes a null
        // event listener.
        this(mappers,
                (mask & 2) != 0 ? EmptyMap.INSTANCE : fetcherFactories,
                (mask & 4) != 0 ? EmptyMap.INSTANCE : keyers,
                (mask & 8) != 0 ? EmptyList.INSTANCE : interceptors,
                (mask & 0x10) != 0 ? null : template,
                null);
    }

    @Override
    public final String toString() {
        Template template = this.template;
        // With no template, that part is omitted and the output is just the mappers plus the
        // identity hash in hex.
        String templateString = template == null ? "" : ", template=".concat(Template.describe(template.value));
        String hashCode = Integer.toHexString(hashCode());
        return "Request(streams=" + this.mappers + templateString + ")@" + hashCode;
    }

}
