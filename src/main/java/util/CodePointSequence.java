package util;

/**
 * A sequence read one code point at a time.
 */
public interface CodePointSequence {
    int length();

    /**
     * The result is an int so that code points above the 16-bit char range fit.
     */
    int codePointAt(int index);
}
