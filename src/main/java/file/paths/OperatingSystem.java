/*
 * Lists file-system families with a drive-letter flag, and computes three host flags once, at
 * class load, from the os.name property.
 */
package file.paths;

/**
 * File system families; only Windows names have drive letters.
 */
public enum OperatingSystem {
    GENERIC(false),
    LINUX(false),
    MAC_OSX(false),
    WINDOWS(true);

    private static final String OS_NAME = System.getProperty("os.name", "");

    /**
     * Only the Linux test upper-cases the name first, so it matches any casing; the Mac and
     * Windows tests are case-sensitive prefix checks.
     */
    public static final boolean IS_LINUX = OS_NAME.toUpperCase(java.util.Locale.ROOT).startsWith("LINUX");
    public static final boolean IS_MAC_OSX = OS_NAME.startsWith("Mac");
    public static final boolean IS_WINDOWS = OS_NAME.startsWith("Windows");

    public final boolean supportsDriveLetter;

    OperatingSystem(boolean supportsDriveLetter) {
        this.supportsDriveLetter = supportsDriveLetter;
    }
}
