/*
 * Runs a compiled instruction program over a string, stepping every live thread one code point at
 * a time through two alternating lists. The constructor walks the program's leading instructions
 * once to derive flags; a flags value of -1 makes every search fail at once. findMatch borrows a
 * BacktrackMatcher from matcherPool under the instance lock and runs the search. It then returns
 * the matcher to the pool and copies the winning slots into the caller's array.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class PatternProgram {
  public final AnswersListener program;
  public final String pattern;
  public final int capturingGroups;

  public PatternProgram(String pat, AnswersListener prog, int groups, boolean anchoredLow) {
    pattern = pat;
    program = prog;
    capturingGroups = groups;
    int i = prog.start;
    int flagBits = 0;
    // Follows next links from the program start. Opcodes 3 and 7 are passed over, 4 ORs its bits
    // into the flags, 5 sets the flags to -1 and stops, and any other opcode ends the walk.
    // Example: 4 with bits 4 followed by 9 gives flags 4.
    while (true) {
      Instruction inst = prog.instructions[i];
      byte op = inst.opcode;
      if (op != 3 && op != 4) {
        if (op == 5) {
          flagBits = -1;
          break;
        } else if (op != 7) {
          break;
        }
      } else if (op == 4) {
        flagBits |= inst.bits;
      }
      i = inst.next;
    }
    flags = flagBits;
    anchored = anchoredLow;
  }

  /**
   * Idle matchers kept for reuse. findMatch touches this only inside synchronized (this).
   */
  public final ArrayDeque matcherPool = new ArrayDeque<>();

  public final boolean anchored;

  public final int flags;

  public String requiredLiteral;

  public int literalOffset;

  public final String toString() {
    return pattern;
  }

  /**
   * On success, copies the slots (a start and end index per pair) into outSpans and returns true.
   * Mode 0 may start a match at any index. Modes 1 and 2 start one only at index 0, and mode 2
   * also accepts a match only where the index equals the cursor's position.
   */
  public final boolean findMatch(
      NameKey fieldFlags, int startIndex, int textLen, int matchMode, int[] outSpans, int textLen2) {
    if (startIndex > textLen) return false;
    String textSource = fieldFlags.text;
    StringCursor cursor = new StringCursor(textSource, textLen);
    BacktrackMatcher matcher;
    boolean matchFound;
    // Two slots per unit of the last argument; for example, 3 gives 6.
    int needed = textLen2 << 1;
    synchronized (this) {
      matcher = matcherPool.isEmpty()
          ? new BacktrackMatcher(this)
          : (BacktrackMatcher) matcherPool.remove();
    }
    matcher.limit = needed;
    // If more slots are needed than before, every pooled thread and the slot array get new arrays.
    // Otherwise the used prefix is zeroed so that values from an earlier search do not carry over.
    if (needed > matcher.slots.length) {
      for (int i = 0; i < matcher.poolSize; i++) {
        matcher.pool[i].indices = new int[needed];
      }
      matcher.slots = new int[needed];
    } else {
      for (int i = 0; i < matcher.poolSize; i++) {
        Arrays.fill(matcher.pool[i].indices, 0, needed, 0);
      }
    }
    AnswersListener instructions = matcher.config;
    PatternProgram owner = matcher.owner;
    int ownerFlags = owner.flags;
    if (ownerFlags == -1
        || ((matchMode == 1 || matchMode == 2)
            && startIndex != 0)) {
      matchFound = false;
    } else {
      matcher.pooled = false;
      Arrays.fill(matcher.slots, 0, instructions.groupCount, -1);
      SlabChunkStore current = matcher.stackA;
      SlabChunkStore nextStack = matcher.stackB;
      // The code point sits above three bits and its length in the low three, so 'A' of length 1
      // gives 521. The value -8 decodes to code point -1 with length 0, meaning the end of the
      // text.
      int charInfo = cursor.encodedCodePointAt(startIndex);
      int ch = charInfo >> 3;
      int charLen = charInfo & 7;
      int nextCh;
      int nextCharLen;
      if (charInfo != -8) {
        int nextCharInfo = cursor.encodedCodePointAt(startIndex + charLen);
        nextCh = nextCharInfo >> 3;
        nextCharLen = nextCharInfo & 7;
      } else {
        nextCh = -1;
        nextCharLen = 0;
      }
      // At index 0 there is no previous character, so -1 is passed as the previous code point.
      int charClass = startIndex == 0
          ? RegexCharUtils.compareCharClass(-1, ch)
          : cursor.classifyAt(startIndex);
      while (true) {
        // With no live threads the search can stop or jump. A start-anchored program (flag bit 4)
        // gives up past index 0, a found match ends the search, and a required literal not found
        // further on means no match can follow.
        if (current.courseId == 0) {
          if ((ownerFlags & 4) != 0 && startIndex != 0) break;
          if (matcher.pooled) break;
          if (!owner.requiredLiteral.isEmpty()) {
            if (nextCh != owner.literalOffset) {
              int searchPos = startIndex;
              int idx = cursor.text.indexOf(owner.requiredLiteral, searchPos);
              int offset = -1;
              if (idx >= 0) {
                offset = idx - searchPos;
              }
              if (offset < 0) break;
              startIndex += offset;
              charInfo = cursor.encodedCodePointAt(startIndex);
              ch = charInfo >> 3;
              charLen = charInfo & 7;
              int nxtInfo = cursor.encodedCodePointAt(startIndex + charLen);
              nextCh = nxtInfo >> 3;
              nextCharLen = nxtInfo & 7;
            }
          }
        }
        if (!matcher.pooled) {
          // New threads are seeded at every index in mode 0 but only at index 0 otherwise, with
          // slot 0 recording where each began. Seeding stops once a match is found.
          if (startIndex == 0 || matchMode == 0) {
            if (matcher.limit > 0) {
              matcher.slots[0] = startIndex;
            }
            matcher.match(current, instructions.start, startIndex, matcher.slots, charClass, null);
          }
        }
        int nextCharIndex = startIndex + charLen;
        charClass = cursor.classifyAt(nextCharIndex);
        boolean boundary = startIndex == cursor.position;
        boolean anchored = owner.anchored;
        for (int i = 0; i < current.courseId; i++) {
          IndexedParams thread = current.owner[i];
          if (thread != null) {
            // With owner.anchored set and a match found, threads that began after that match's
            // start are dropped.
            if (anchored && matcher.pooled && matcher.limit > 0
                && matcher.slots[0] < thread.indices[0]) {
              matcher.release(thread);
            } else {
              Instruction inst = thread.params;
              switch (inst.opcode) {
                // The thread's slots become the result with slot 1 set to the current index. With
                // owner.anchored set, only a later end replaces an earlier result. Without it, the
                // threads after this one in the list are reclaimed so they cannot override it.
                case 6:
                  if (matchMode == 2 && !boundary) {
                    // skip
                  } else {
                    if (matcher.limit > 0) {
                      if (!anchored || !matcher.pooled || matcher.slots[1] < startIndex) {
                        thread.indices[1] = startIndex;
                        System.arraycopy(thread.indices, 0, matcher.slots, 0, matcher.limit);
                      }
                    }
                    if (!anchored) {
                      matcher.reclaim(current, i + 1);
                    }
                    matcher.pooled = true;
                  }
                  break;
                case 8:
                  // A single operand is one code point. With bit 1 set, swapCase is applied
                  // repeatedly until it cycles back to the start, and any variant equal to ch is
                  // accepted.
                  if (inst.operands.length == 1) {
                    int code = inst.operands[0];
                    if (ch == code) {
                      thread = matcher.match(nextStack, inst.next, nextCharIndex, thread.indices,
                          charClass, thread);
                      break;
                    }
                    boolean caseInsensitive = (inst.bits & 1) != 0;
                    if (!caseInsensitive) break;
                    int alt = AtomicHelpers.swapCase(code);
                    boolean matched = false;
                    while (alt != code) {
                      if (ch == alt) {
                        matched = true;
                        break;
                      }
                      alt = AtomicHelpers.swapCase(alt);
                    }
                    if (!matched) break;
                    thread = matcher.match(nextStack, inst.next, nextCharIndex, thread.indices,
                        charClass, thread);
                    break;
                  }
                  // Otherwise the operands are [lo, hi] pairs read as ascending. The first five
                  // pairs are checked in order, and longer lists use a binary search. Example:
                  // [48, 57, 65, 90] with ch 70 misses the first pair and matches the second.
                  boolean rangeMatched = false;
                  for (int j = 0; ; j += 2) {
                    if (j >= inst.operands.length || j > 8) {
                      // fallback to binary search
                      int lo = 0, hi = inst.operands.length / 2;
                      while (lo < hi) {
                        int mid = Analytics.midpoint(hi, lo, 2, lo);
                        if (inst.operands[mid << 1] > ch) {
                          hi = mid;
                        } else if (ch > inst.operands[(mid << 1) + 1]) {
                          lo = mid + 1;
                        } else {
                          rangeMatched = true;
                          break;
                        }
                      }
                      break;
                    }
                    int lo = inst.operands[j];
                    int hi = inst.operands[j + 1];
                    if (ch < lo) break;
                    if (ch <= hi) {
                      rangeMatched = true;
                      break;
                    }
                  }
                  if (rangeMatched) {
                    thread = matcher.match(nextStack, inst.next, nextCharIndex, thread.indices,
                        charClass, thread);
                  }
                  break;
                case 9:
                  if (ch == inst.operands[0]) {
                    thread = matcher.match(nextStack, inst.next, nextCharIndex, thread.indices,
                        charClass, thread);
                  }
                  break;
                case 10:
                  thread = matcher.match(nextStack, inst.next, nextCharIndex, thread.indices,
                      charClass, thread);
                  break;
                case 11:
                  // Any code point except 10, the line feed.
                  if (ch != 10) {
                    thread = matcher.match(nextStack, inst.next, nextCharIndex, thread.indices,
                        charClass, thread);
                  }
                  break;
                default:
                  Logger2.error("bad inst");
                  return false;
              }
              // A thread that match hands back, or that no case advanced, is released and its slot
              // cleared.
              if (thread != null) {
                matcher.release(thread);
                current.owner[i] = null;
              }
            }
          }
        }
        current.courseId = 0;
        // Stops after the end of the text has been processed, or once a match exists and there are
        // no slots a longer match could change.
        if (charLen == 0
            || (matcher.limit == 0 && matcher.pooled)) {
          break;
        }
        ch = nextCh;
        int followingLen = nextCharLen;
        if (nextCh != -1) {
          int nextNext = cursor.encodedCodePointAt(nextCharIndex + nextCharLen);
          nextCh = nextNext >> 3;
          followingLen = nextNext & 7;
        }
        SlabChunkStore temp = nextStack;
        nextStack = current;
        current = temp;
        startIndex = nextCharIndex;
        charLen = nextCharLen;
        nextCharLen = followingLen;
      }
      matcher.reclaim(nextStack, 0);
      matchFound = matcher.pooled;
    }
    int[] spans = null;
    if (matchFound) {
      spans = matcher.limit == 0 ? RegexCharUtils.EMPTY_INTS
          : Arrays.copyOf(matcher.slots, matcher.limit);
    }
    // The matcher returns to the pool before spans are copied out; spans is already a separate
    // copy.
    synchronized (this) {
      matcherPool.add(matcher);
    }
    if (spans != null) {
      System.arraycopy(spans, 0, outSpans, 0, spans.length);
      return true;
    }
    return false;
  }

}
