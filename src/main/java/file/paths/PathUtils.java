package file.paths;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility methods.
 */
public class PathUtils {
    /**
     * The system separator character. Both '/' and '\' are translated to this character by {@link #normalize(String)}.
     */
    public static final char SYSTEM_SEPARATOR = File.separatorChar;

    /**
     * The opposite slash of the system separator.
     */
    public static char OTHER_SEPARATOR;

    static {
        Character.toString('.');
        // OTHER_SEPARATOR is whichever slash the system does not use; normalize rewrites it to
        // SYSTEM_SEPARATOR.
        if (SYSTEM_SEPARATOR == '\\') {
            OTHER_SEPARATOR = '/';
        } else {
            OTHER_SEPARATOR = '\\';
        }
    }

    public static boolean isSeparator(char ch) {
        // Both slashes count on every platform, so prefix detection is the same on Unix and
        // Windows.
        return ch == '/' || ch == '\\';
    }

    public static final String[] EMPTY_ARRAY = new String[0];

    // Regex for IPv4
    public static final Pattern IPV4_PATTERN = Pattern.compile("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");

    // Regex for a single hostname label
    public static final Pattern HOSTNAME_PATTERN = Pattern.compile("^[a-zA-Z0-9][a-zA-Z0-9-]*$");

    /**
     * Returns the length of the file name prefix, such as {@code C:/} or {@code ~/}.
     * <p>
     * This method will handle a file in either Unix or Windows format.
     * <p>
     * The prefix length includes the first slash in the full file name
     * if applicable. Thus, it is possible that the length returned is greater
     * than the length of the input string.
     * <pre>
     * Windows:
     * a\b\c.txt           --> ""          --> relative
     * \a\b\c.txt          --> "\"         --> current drive absolute
     * C:a\b\c.txt         --> "C:"        --> drive relative
     * C:\a\b\c.txt        --> "C:\"       --> absolute
     * \\server\a\b\c.txt  --> "\\server\" --> UNC
     * 
     * Unix:
     * a/b/c.txt           --> ""          --> relative
     * /a/b/c.txt          --> "/"         --> absolute
     * ~/a/b/c.txt         --> "~/"        --> current user
     * ~                   --> "~/"        --> current user (slash added)
     * ~user/a/b/c.txt     --> "~user/"    --> named user
     * ~user               --> "~user/"    --> named user (slash added)
     * </pre>
     *
     * @param filename a File name
     * @return The length of the prefix, -1 if invalid or null
     */
    public static int getPrefixLength(final String filename) {

        if (filename == null) {
            return -1;
        }

        final int len = filename.length();

        if (len == 0) {
            return 0;
        }

        final char ch0 = filename.charAt(0);

        // A name that starts with ':' has no valid prefix.
        if (ch0 == ':') {
            return -1;
        }

        if (len == 1) {
            if (ch0 == '~') {
                return 2; // return a length greater than the input
            }
            return isSeparator(ch0) ? 1 : 0;
        } else if (ch0 == '~') { // useful only on *nix, will not interfere with Windows
            int posUnix = filename.indexOf('/', 1);
            int posWin = filename.indexOf('\\', 1);
            if (posUnix == -1 && posWin == -1) {
                // With no separator, the implied trailing slash is counted, so "~bob" gives 5.
                return len + 1; // return a length greater than the input
            }
            // If only one kind of slash is present, both variables take its index and min picks
            // it; "~u/a\b" gives 3.
            posUnix = posUnix == -1 ? posWin : posUnix;
            posWin = posWin == -1 ? posUnix : posWin;
            return Math.min(posUnix, posWin) + 1;
        } else {
            final char ch1 = filename.charAt(1);
            if (ch1 == ':') {
                final char ch0u  = Character.toUpperCase(ch0);
                // On a system without drive letters, a bare "C:" is a relative name with no
                // prefix.
                if (ch0u >= 'A' && ch0u <= 'Z') {
                    // current operating system
                    if (len == 2 && !(OperatingSystem.IS_LINUX ? OperatingSystem.LINUX
                            : OperatingSystem.IS_MAC_OSX ? OperatingSystem.MAC_OSX
                            : OperatingSystem.IS_WINDOWS ? OperatingSystem.WINDOWS
                            : OperatingSystem.GENERIC).supportsDriveLetter) {
                        // win drive-relative path without slash
                        return 0;
                    } else if (len == 2 || !isSeparator(filename.charAt(2))) {
                        // (Win drive:) or (Win drive-relative path with slash)
                        return 2;
                    } else {
                        // (Win absolute path)
                        return 3;
                    }
                } else if (ch0u == '/') {
                    // absolute path on current drive
                    return 1;
                } else {
                    return -1;
                }
            } else if (isSeparator(ch0) && isSeparator(ch1)) {
                int posUnix = filename.indexOf('/', 2);
                int posWin = filename.indexOf('\\', 2);
                // A separator is required after the host, and the host cannot be empty ("///x" is
                // rejected).
                if ((posUnix == -1 && posWin == -1) || posUnix == 2 || posWin == 2) {
                    return -1;
                }
                posUnix = posUnix == -1 ? posWin : posUnix;
                posWin = posWin == -1 ? posUnix : posWin;

                // The authority includes the slash after the host: "//srv/a" gives 6, with
                // hostname "srv".
                int lengthOfAuthority = Math.min(posUnix, posWin) + 1;
                String hostname = filename.substring(2, lengthOfAuthority - 1);
                // Validate the hostname (which is between "//" and the first "/" or "\")
                // Firstly check to see if it is valid IPv4 or IPv6 address
                boolean isValid = false;
                // At most one "::" is allowed, and a single ':' may not start or end the host.
                if ((!hostname.contains("::") || hostname.indexOf("::") == hostname.lastIndexOf("::")) &&
                    (!hostname.startsWith(":") || hostname.startsWith("::")) &&
                    (!hostname.endsWith(":") || hostname.endsWith("::"))) {
                    // split drops trailing empty strings. The adjustment below leaves exactly one
                    // empty segment for "::": "a::" becomes [a, ""], "::1" becomes ["", 1] and
                    // "a::b" becomes [a, "", b].
                    String[] hostnameSegments = hostname.split(":");
                    boolean hasAllZero = hostname.contains("::");
                    if (hasAllZero) {
                        // Adjust the empty segments produced by a leading or trailing "::"
                        List<String> expandedHostnameSegments = new ArrayList<>(Arrays.asList(hostnameSegments));

                        if (hostname.endsWith("::")) {
                            expandedHostnameSegments.add("");
                        } else if (hostname.startsWith("::")) {
                            if (!expandedHostnameSegments.isEmpty()) {
                                expandedHostnameSegments.remove(0);
                            }
                        }
                        hostnameSegments = expandedHostnameSegments.toArray(EMPTY_ARRAY);
                    }
                    if (hostnameSegments.length <= 8) {
                        // > valid: (at most 8 segments)
                        int segmentCount = 0;
                        boolean validSegment = true;
                        int numZeros = 0;

                        for(int i=0; i<hostnameSegments.length; i++) {
                            String segment = hostnameSegments[i];
                            if (segment.isEmpty()) {
                                // > invalid: (more than one consecutive empty segment)
                                numZeros++;
                                if (numZeros <= 1) {
                                    segmentCount++;
                                } else {
                                    validSegment = false;
                                    break;
                                }
                            } else if (i == hostnameSegments.length - 1 && segment.contains(".")) {
                                // > valid: (IPv4)
                                numZeros = 0;
                                Matcher matcher = IPV4_PATTERN.matcher(segment);
                                boolean isValidIPv4Hostname = matcher.matches() && matcher.groupCount() == 4;
                                if (isValidIPv4Hostname) {
                                    // Check if each of the groups is at most 255
                                    for (int j=1; j<=4; j++) {
                                        String ipv4Group = matcher.group(j);
                                        // Groups with a leading zero, such as "01", are rejected,
                                        // as are groups above 255.
                                        if (Integer.parseInt(ipv4Group) > 255 || ipv4Group.length() > 1 && ipv4Group.startsWith("0")) {
                                            // > invalid: (IPv4 group must be less than or equal 255) || (IPv4 group must not begin with zero)
                                            isValidIPv4Hostname = false;
                                            break;
                                        }
                                    }
                                }

                                if (isValidIPv4Hostname) {
                                    segmentCount += 2;
                                } else {
                                    validSegment = false;
                                    break;
                                }
                            } else {
                                numZeros = 0;
                                // > valid: (IPv6: Parts must consist of values between '0' and 'FFFF')
                                if (segment.length() > 4) {
                                    // > invalid: (Length of segment must be < 5)
                                    validSegment = false;
                                    break;
                                } else {
                                    try {
                                        int intValue = Integer.parseInt(segment, 16);
                                        // The < 0 test rejects segments with a minus sign, such as
                                        // "-1", which parseInt accepts in base 16.
                                        if (intValue < 0 || intValue > 65535) {
                                            // > invalid: (Must have a hexadecimal value between 0 and FFFF)
                                            validSegment = false;
                                            break;
                                        }
                                    } catch (NumberFormatException ne) {
                                        // > invalid: (Must be parsable to hexadecimal)
                                        validSegment = false;
                                        break;
                                    }
                                    segmentCount++;
                                }
                            }
                        }

                        // Without "::" there must be exactly 8 groups, as in "1:2:3:4:5:6:7:8".
                        // With "::" fewer are fine, as in "fe80::1".
                        validSegment = validSegment && (segmentCount <= 8) && (segmentCount >= 8 || hasAllZero);
                        isValid = isValid || validSegment;
                    }
                }
                
                if (!isValid) {
                    // The hostname is not valid for an IPv4 or IPv6 address
                    // Try to determine if it is a valid hostname or not.
                    boolean validSegment = true;
                    // All segments of the hostname must be at least "A-Za-z0-9" or "A-Za-z0-9-"
                    String[] segments = hostname.split("\\.", -1);
                    Matcher matcher = null;
                    // > valid: (Segments of a hostname must be at least 1 character long)
                    for (int i=0; i<segments.length; i++) {
                        if (segments[i].isEmpty()) {
                            if (i == segments.length - 1) continue;
                            // > invalid: (Empty segments are not allowed except after a trailing dot)
                            validSegment = false;
                            break;
                        }
                        matcher = HOSTNAME_PATTERN.matcher(segments[i]);
                        if (!matcher.matches()) {
                            // > invalid: (Hostname doesn't match the hostname pattern)
                            validSegment = false;
                            break;
                        }
                    }
                    isValid = validSegment;
                }

                return isValid ? lengthOfAuthority : -1;
            } else {
                return isSeparator(ch0) ? 1 : 0;
            }
        }
    }

    /**
     * Normalizes a path.
     *
     * Note: Does not resolve hostname to an IP address.
     * 
     * 
     * @param filename the path to normalize, {@code null} returns {@code null}.
     * @return The normalized filename or {@code null} if invalid.
     */
    public static String normalize(final String filename) {
        final char SEPARATOR = SYSTEM_SEPARATOR;
        
        if (filename == null) {
            return null;
        }
        // Throws instead of returning null, so callers cannot mistake a NUL character for an
        // invalid prefix.
        if (filename.indexOf('\0') >= 0) {
            // Paths with embedded null bytes are rejected
            throw new IllegalArgumentException(
                    "Null byte present in file/path name. There are no "
                            + "known legitimate use cases for such data, but several injection attacks may use it");
        }

        int length = filename.length();
        if (length == 0) {
            return filename;
        }
        // A negative prefix means getPrefixLength rejected the name, for example an invalid UNC
        // host.
        final int prefix = getPrefixLength(filename);
        if (prefix < 0) {
            return null;
        }

        final char[] array = new char[length + 2];  // +1 for possible extra slash, +2 for arraycopy
        filename.getChars(0, filename.length(), array, 0);

        // fix separators throughout
        final char otherSeparator = OTHER_SEPARATOR;
        for (int i = 0; i < array.length; i++) {
            if (array[i] == otherSeparator) {
                array[i] = SEPARATOR;
            }
        }

        // add extra separator on the end to simplify code below
        boolean lastIsDirectory = true;
        // Every segment now ends with a separator, which the loops below rely on. lastIsDirectory
        // records whether the input already had one, so the added one can be dropped at the end.
        if (array[length - 1] != SEPARATOR) {
            array[length++] = SEPARATOR;
            lastIsDirectory = false;
        }

        // adjoining slashes
        for (int i = (prefix != 0 ? prefix : 1); i < length; i++) {
            if (array[i] == SEPARATOR && array[i - 1] == SEPARATOR) {
                System.arraycopy(array, i, array, i - 1, length - i);
                length--;
                i--;
            }
        }

        // dot slash
        for (int i = prefix + 1; i < length; i++) {
            if (array[i] == SEPARATOR && array[i - 1] == '.' &&
                    (i == prefix + 1 || array[i - 2] == SEPARATOR)) {
                if (i == length - 1) {
                    lastIsDirectory = true;
                }
                // Removes "./" and re-examines the same index: "a/./b/" becomes "a/b/".
                System.arraycopy(array, i + 1, array, i - 1, length - i);
                length -=2;
                i--;
            }
        }

        // double dot slash
        outer:
            for (int i = prefix + 2; i < length; i++) {
                if (array[i] == SEPARATOR && array[i - 1] == '.' && array[i - 2] == '.' &&
                        (i == prefix + 2 || array[i - 3] == SEPARATOR)) {
                    // A ".." directly after the prefix would climb above the root, so "/../a" and
                    // "../a" return null.
                    if (i == prefix + 2) {
                        return null;
                    }
                    if (i == length - 1) {
                        lastIsDirectory = true;
                    }
                    int j;
                    // Scans back from just before the "/.." pair to find the separator that starts
                    // the segment being removed.
                    for (j = i - 4 ; j >= prefix; j--) {
                        if (array[j] == SEPARATOR) {
                            // remove b/../ from a/b/../c
                            System.arraycopy(array, i + 1, array, j + 1, length - i);
                            length -= (i - j);
                            i = j + 1;
                            continue outer;
                        }
                    }
                    // remove a/../ from a/../c
                    System.arraycopy(array, i + 1, array, prefix, length - i);
                    length -= (i + 1 - prefix);
                    i = prefix +1;
                }
            }

            if (length <= 0) {  // should never be less than 0
                return "";
            }
            // A prefix longer than the input returns the prefix with its added separator, so "~"
            // becomes "~/".
            if (length <= prefix) {
                return new String(array, 0, length);
            }
            if (lastIsDirectory) {
                return new String(array, 0, length);  // keep trailing separator
            }
            return new String(array, 0, length - 1);  // lose trailing separator
    }

    /**
     * Concatenates a filename to a base path and normalizes the result.
     * A filename that has a prefix is normalized on its own and the base is ignored.
     * The resulting filename will be returned in normal form as specified in JavaDoc for {@link #normalize(String)}.
     * 
     *  Note: Does not resolve hostname to an IP address.
     *
     * @param base base path, absolute or relative, {@code null} returns {@code null} unless the path has a prefix.
     * @param path A path
     * @return The concatenated path, or {@code null} if invalid
     */
    public static String concat(String base, String path) {
        // A path with its own prefix, such as "/x" or "C:\x", is normalized alone and the base is
        // ignored.
        int prefix = getPrefixLength(path);
        if (prefix < 0) {
            return null;
        }
        if (prefix > 0) {
            return normalize(path);
        }
        if (base == null) {
            return null;
        }
        final int len = base.length();
        if (len == 0) {
            return normalize(path);
        }
        // The added '/' is turned into the system separator by normalize. An empty path keeps
        // base's trailing separator.
        return normalize(isSeparator(base.charAt(len -1)) ? base + path : base + '/' + path);
    }

}
