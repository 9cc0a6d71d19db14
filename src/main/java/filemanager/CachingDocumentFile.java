/*
 * Wraps a DocumentFile and defers its display name, directory flag and URI to lazy values that
 * query the content resolver only when first read. Equality and hash code depend on the wrapped
 * file alone, so wrappers compare equal whether or not their lazy values have been computed.
 */
package filemanager;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import document.DocumentQueries;
import document.SafDocumentFile;
import functions.NoArgFunction;
import lazy.LazyFactory;
import lazy.LazyValue;
import app.util2.Preconditions;

public final class CachingDocumentFile {

    public final DocumentFile documentFile;

    public final LazyValue displayName;

    public final LazyValue isDirectory;

    public final LazyValue uri;

    public CachingDocumentFile(final DocumentFile documentFile) {
        super();

        this.documentFile = documentFile;
        // The name and directory lookups cast the wrapped file to SafDocumentFile, so wrapping any
        // other DocumentFile type fails on first access.
        this.displayName = LazyFactory.lazy(new NoArgFunction() {
            @Override
            public Object invoke() {
                DocumentFile receiver = CachingDocumentFile.this.documentFile;
                return DocumentQueries.queryColumn(((SafDocumentFile)receiver).resolver, ((SafDocumentFile)receiver).uri, "_display_name", null);
            }
        });
        this.uri = LazyFactory.lazy(new NoArgFunction() {
            @Override
            public Object invoke() {
                return CachingDocumentFile.this.documentFile.getUri();
            }
        });
        this.isDirectory = LazyFactory.lazy(new NoArgFunction() {
            @Override
            public final Object invoke() {
                DocumentFile receiver = CachingDocumentFile.this.documentFile;
                // The constant string is on the left, so a missing mime type, which comes back as
                // the null default, gives false rather than an exception.
                return "vnd.android.document/directory".equals(DocumentQueries.queryColumn(((SafDocumentFile)receiver).resolver, ((SafDocumentFile)receiver).uri, "mime_type", null));
            }
        });
    }

    public final Uri getUri() {
        // Reads the uri field directly instead of the lazy uri, and passes it through a non-null
        // check before returning.
        Uri documentUri = ((SafDocumentFile)this.documentFile).uri;
        Preconditions.requireNonNullValue(documentUri, "documentFile.uri");
        return documentUri;
    }


    @Override
    public String toString() {
        return "CachingDocumentFile(documentFile=" + documentFile + ')';
    }

    @Override
    public int hashCode() {
        return documentFile.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof CachingDocumentFile))
            return false;

        CachingDocumentFile that = (CachingDocumentFile) other;

        if (!Preconditions.areEqual(this.documentFile, that.documentFile))
            return false;

        return true;
    }
}
