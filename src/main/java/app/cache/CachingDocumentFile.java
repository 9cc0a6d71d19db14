/*
 * Wraps a DocumentFile and exposes its name, uri and directory flag as lazily computed values.
 * Each is read from the wrapped file once, on first access, and then reused. The nested suppliers
 * feed those lazy values, while equality, hashing and the text form delegate to the wrapped file.
 * getUri is separate and asks the wrapped file on every call.
 */
package app.cache;

import kotlin.jvm.internal.Lambda;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import androidx.documentfile.provider.DocumentFile;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Dedicated wrapper for DocumentFile that caches results
 */
public final class CachingDocumentFile {
  public final DocumentFile documentFile;
  /**
   * LazyKt.lazy with no mode argument is synchronized, so even concurrent first reads invoke the
   * supplier only once.
   */
  public final Lazy displayName = LazyKt.lazy(new DisplayNameSupplier());
  public final Lazy uri = LazyKt.lazy(new UriSupplier());
  public final Lazy isDirectory = LazyKt.lazy(new DirectorySupplier());

  public CachingDocumentFile(DocumentFile documentFile) {
    Intrinsics.checkNotNullParameter(documentFile, "documentFile");
    this.documentFile = documentFile;
  }

  public final Uri getUri() {
    // Reads the uri straight from the wrapped file, bypassing the lazy uri value.
    Uri uri = this.documentFile.getUri();
    Intrinsics.checkNotNullExpressionValue(uri, "documentFile.uri");
    return uri;
  }

  /**
   * Two wrappers are equal when their wrapped files are equal, whatever either one has cached.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CachingDocumentFile)) {
      return false;
    } else {
      CachingDocumentFile that = (CachingDocumentFile) other;
      return Intrinsics.areEqual(this.documentFile, that.documentFile);
    }
  }

  @Override
  public int hashCode() {
    return this.documentFile.hashCode();
  }

  @Override
  public String toString() {
    return "CachingDocumentFile(documentFile=" + this.documentFile + ')';
  }

  // Reads the display name column of the document.
  final class DisplayNameSupplier extends Lambda implements Function0 {
    DisplayNameSupplier() {
      super(0);
    }

    @Override
    public final Object invoke() {
      return CachingDocumentFile.this.documentFile.getName();
    }
  }

  /**
   * Supplies the wrapped file's uri for the lazy uri value.
   */
  final class UriSupplier extends Lambda implements Function0 {
    UriSupplier() {
      super(0);
    }

    @Override
    public final Object invoke() {
      return CachingDocumentFile.this.documentFile.getUri();
    }
  }

  // Checks the mime type column for the directory type.
  final class DirectorySupplier extends Lambda implements Function0 {
    DirectorySupplier() {
      super(0);
    }

    @Override
    public final Object invoke() {
      return CachingDocumentFile.this.documentFile.isDirectory();
    }
  }
}
