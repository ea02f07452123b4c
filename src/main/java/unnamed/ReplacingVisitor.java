package unnamed;

import java.util.HashMap;

public final class ReplacingVisitor extends sv0 {
    public final m8a resolver;
    public final HashMap replacements;
    public final w65 result;

    public ReplacingVisitor(m8a resolver, HashMap replacements, w65 result) {
        this.resolver = resolver;
        this.replacements = replacements;
        this.result = result;
    }

    @Override
    public final void b(nv0 nameKey, e35 entry) {
        e35 resolved = r89.f(entry, this.resolver.a(nameKey), this.replacements);
        if (resolved != entry) {
            pd5 childKey = new pd5(nameKey.a);
            this.result.b = ((e35) this.result.b).r(childKey, resolved);
        }
    }
}
