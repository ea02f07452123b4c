// Stand-in for the Realtime Database's child visitor in CompoundHash: each child of a children node adds its key and
// the hash of its subtree to the builder, in key order.
package unnamed;

public class HashVisitor {
    public final SignatureBuilder builder;

    public HashVisitor(SignatureBuilder builder) {
        this.builder = builder;
    }

    public void visitChild(Codec key, Entry child) {
        // start the child: "key:(" after a comma when something came before it at this depth
        builder.openType();
        if (builder.firstParam) {
            builder.builder.append(",");
        }
        builder.builder.append(TypeNames.toName(key.name));
        builder.builder.append(":(");
        if (builder.depth == builder.stack.size()) {
            builder.stack.add(key);
        } else {
            builder.stack.set(builder.depth, key);
        }
        builder.depth++;
        builder.firstParam = false;
        CompoundHash.appendHash(child, builder);
        // end the child; a finished chunk has no open range to close
        builder.depth--;
        if (builder.builder != null) {
            builder.builder.append(")");
        }
        builder.firstParam = true;
    }
}
