/*
 * Holds hash lists split at post positions. The constructor stores posts and hashes and checks
 * their sizes unless variant is 1. appendHash walks a node tree: it writes each leaf's hash
 * representation into a SignatureBuilder and closes the current chunk when the text grows past the
 * owner's limit.
 */
package unnamed;

import java.util.List;

/**
 * Holds the hashes of leaf nodes together with the list of posts at which the hashes are split.
 */
public final class CompoundHash {
  public final List posts;
  public final List hashes;

  public CompoundHash(List posts, List hashes, byte variant) {
    switch (variant) {
      case 1:
        this.posts = posts;
        this.hashes = hashes;
        return;
      default:
        // Each post sits between two neighbouring hashes, so 3 hashes need exactly 2 posts;
        // variant 1 skips this check.
        if (posts.size() != hashes.size() - 1) {
          Preconditions.fail("Number of posts need to be n-1 for n hashes in CompoundHash");
          throw null;
        }
        this.posts = posts;
        this.hashes = hashes;
        return;
    }
  }

  public static void appendHash(Entry node, SignatureBuilder builder) {
    if (node.isLeafNode()) {
      Value3 leaf = (Value3) node;
      builder.openType();
      builder.typeCount = builder.depth;
      builder.builder.append(leaf.getHashRepresentation(2));
      builder.firstParam = true;
      OffsetClock currentSplitStratey = builder.owner;
      long maxChunkSize = currentSplitStratey.offsetMillis; // Split if len is larger than maxChunk.
      if (builder.builder.length() > maxChunkSize) {
        // The chunk is not finished when the last entry at the current depth is NameKey.RESERVED.
        if (builder.toTypeArray(builder.depth).isEmpty()
            || !builder.toTypeArray(builder.depth).back().equals(NameKey.RESERVED)) {
          builder.finishType();
        }
      }
    } else if (!node.isEmpty()) {
      if (node instanceof ValueNode) {
        ((ValueNode) node).forEachChild(new HashVisitor(builder), true);
      } else {
        Assert.fail(node, "Expected children node, but got: ");
      }
    } else {
      Preconditions.fail("Can't calculate hash on empty node!");
    }
  }
}
