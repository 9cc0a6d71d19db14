/*
 * Shortens a stack trace by the mode chosen at construction, and maxDepth means something
 * different in each mode. In mode 0 it is the exact output length, taken from both ends of the
 * trace. In any other mode it caps how many times a repeating run of frames is copied.
 */
package stacktrace;

import java.util.HashMap;

public class StackTraceTrimmer implements StackTraceFilter {

    public final int mode;
    public final int maxDepth;

    /**
     * Every mode stores the depth unchanged as maxDepth; the mode is kept as given.
     */
    public StackTraceTrimmer(final int p_Depth, final int p_Mode) {
        switch (mode = p_Mode) {
            case 1: {
                this.maxDepth = p_Depth;
                break;
            }
            default: {
                this.maxDepth = p_Depth;
                break;
            }
        }
    }

    // Mode 0 keeps the head and the tail of the trace; any other mode collapses repeated frame sequences.
    @Override
    public StackTraceElement[] trim(final StackTraceElement[] p_Elements) {
        StackTraceElement[] result = p_Elements;
        switch (this.mode) {
            case 0: {
                if (p_Elements.length <= this.maxDepth) {
                    break;
                }
                // The start gets the larger share: maxDepth 5 on 10 frames copies frames 0-2 and
                // then frames 8-9.
                final int preservedHead = this.maxDepth / 2;
                final int preservedTail = this.maxDepth - preservedHead;
                result = new StackTraceElement[this.maxDepth];
                System.arraycopy(p_Elements, 0, result, 0, preservedTail);
                final int tailIndex = p_Elements.length - preservedHead;
                System.arraycopy(p_Elements, tailIndex, result, preservedTail, preservedHead);
                break;
            }
            default: {
                final int maxReps = this.maxDepth;
                // Records the latest index at which each frame was seen, so meeting a frame again
                // gives the candidate run length i - lastIndex.
                final HashMap<StackTraceElement, Integer> wMap = new HashMap<StackTraceElement, Integer>();
                final StackTraceElement[] wNewStack = new StackTraceElement[p_Elements.length];
                int wNewIndex = 0;
                int repCount = 1;
                for (int i = 0; i < p_Elements.length; ++i) {
                    final StackTraceElement p_Element = p_Elements[i];
                    boolean isRepetition = false;
                    final Integer lastIndex = wMap.get(p_Element);
                    if (lastIndex != null) {
                        final int length = i - lastIndex;
                        // The block counts as a repetition only if the next block of that length
                        // fits inside the array and matches the previous block frame by frame.
                        if (i + length <= p_Elements.length) {
                            boolean isRep = true;
                            for (int j = 0; j < length; ++j) {
                                if (!p_Elements[lastIndex + j].equals(p_Elements[i + j])) {
                                    isRep = false;
                                    break;
                                }
                            }
                            isRepetition = isRep;
                        }
                        if (isRepetition) {
                            final int repLength = i - lastIndex;
                            // For A B A B A B C with maxDepth 2, the first A B is written, the
                            // second is copied (repCount becomes 2), and the third is skipped,
                            // giving A B A B C; a cap of 1 keeps only the first occurrence.
                            if (repCount < maxReps) {
                                System.arraycopy(p_Elements, i, wNewStack, wNewIndex, repLength);
                                wNewIndex += repLength;
                                ++repCount;
                            }
                            // Only the first frame of the matched block gets its index updated;
                            // the loop then jumps past the rest of the block.
                            wMap.put(p_Element, i);
                            i = i + repLength - 1;
                            continue;
                        }
                    }
                    wNewStack[wNewIndex] = p_Elements[i];
                    ++wNewIndex;
                    // A frame that does not start a repeated block ends the streak, so the next
                    // repeated run is counted from 1 again.
                    repCount = 1;
                    wMap.put(p_Element, i);
                }
                final StackTraceElement[] wFinalStack = new StackTraceElement[wNewIndex];
                System.arraycopy(wNewStack, 0, wFinalStack, 0, wNewIndex);
                // When nothing was dropped, the input array itself is returned instead of the
                // copy.
                if (wNewIndex >= p_Elements.length) {
                    break;
                }
                return wFinalStack;
            }
        }
        return result;
    }
}
