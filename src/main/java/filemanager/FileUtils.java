/*
 * Computes SHA-256 digests of content read from a content URI or a local file and returns them as
 * uppercase hex. Both entry points open a stream, hand it to sha256Hex and close it on success and
 * on failure. Every method passes checked exceptions through rethrow, so none is declared.
 */
package filemanager;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

import app.ext.CoroutineUtilsKt;
import model.UriSource;
import app.util2.Preconditions;

public final class FileUtils {


    public static final String computeUriHash(UriSource uriSource, Context context) {
        try {
            Preconditions.requireNonNullParameter(uriSource, "<this>");
            Preconditions.requireNonNullParameter(context, "context");

            String hash;
            ContentResolver resolver = context.getContentResolver();
            InputStream stream;
            // If there is no resolver or the provider returns no stream, the string "empty_hash"
            // is returned instead of a digest.
            if (resolver != null && (stream = resolver.openInputStream(Uri.parse(uriSource.uriString))) != null) {
                InputStream it = stream;
                String str;
                try {
                    str = sha256Hex(it);
                } catch (Throwable th) {
                    // The failure is handed to closeQuietly together with the stream, then
                    // rethrown unchanged.
                    CoroutineUtilsKt.closeQuietly(it, th);
                    throw th;
                }
                CoroutineUtilsKt.closeQuietly(it, (Throwable) null);
                hash = str;
            } else {
                hash = "empty_hash";
            }
            return hash;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final String computeFileHash(File file) {
        try {
            String hash;
            // A missing or unreadable file throws here, before any stream exists to close.
            InputStream stream = new FileInputStream(file);
            InputStream it = stream;
            String str;
            try {
                str = sha256Hex(it);
            } catch (Throwable th) {
                CoroutineUtilsKt.closeQuietly(stream, th);
                throw th;
            }
            CoroutineUtilsKt.closeQuietly(it, (Throwable) null);
            hash = str;
            return hash;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final String sha256Hex(InputStream inputStream) {
        try {
            byte[] buf = new byte[8192];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            int read;
            // Reads 8192-byte chunks until read returns no bytes, feeding only the bytes actually
            // read into the digest.
            while ((read = inputStream.read(buf)) > 0) {
                messageDigest.update(buf, 0, read);
            }
            byte[] digest = messageDigest.digest();

            Preconditions.requireNonNullValue(digest, "getInstance(ALGORITHM)\n        .digest(buf)");

            StringBuilder builder = new StringBuilder();
            builder.append("");
            int count = 0;
            for (byte b : digest) {
                if (++count > 1) {
                    builder.append("");
                }
                // Each byte becomes two lowercase hex digits, negatives included, e.g. -1 gives
                // ff, so a 32-byte digest yields 64 characters.
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));

                Preconditions.requireNonNullValue(format, "format(this, *args)");
                builder.append(format);
            }
            builder.append("");
            String hex = builder.toString();
            Preconditions.requireNonNullValue(hex, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            // Locale.ROOT keeps the uppercase conversion independent of the device language; ff
            // becomes FF.
            String upperHex = hex.toUpperCase(Locale.ROOT);
            Preconditions.requireNonNullValue(upperHex, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            return upperHex;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // return type only lets callers write throw rethrow(...) so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
