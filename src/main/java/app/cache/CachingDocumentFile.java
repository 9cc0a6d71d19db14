package app.cache;

import ab.j_2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import pa.d_2;
import pa.e_2;

import r0.a_2;
import r0.b_2;
import r0.c_2;

/**
 * Dedicated wrapper for DocumentFile that caches results
 */
public final class CachingDocumentFile {
  /**
   * Every cached value is read through this wrapper; equality and hashing depend only on it.
   */
  public final a_2 documentFile;
  /**
   * Each lazy value queries the document once on first use and then returns the same result.
   */
  public final d_2 displayName = e_2.b(new DisplayNameSupplier());
  public final d_2 uri = e_2.b(new UriSupplier());
  public final d_2 isDirectory = e_2.b(new DirectorySupplier());

  public CachingDocumentFile(a_2 documentFile) {
    Intrinsics.checkNotNullParameter(documentFile, "documentFile");
    this.documentFile = documentFile;
  }

  public final Uri getUri() {
    // Reads the uri straight from the wrapped file, bypassing the lazy uri value; the cast assumes
    // a c_2 instance.
    Uri uri = ((c_2) this.documentFile).b;
    Intrinsics.checkNotNullExpressionValue(uri, "documentFile.uri");
    return uri;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CachingDocumentFile)) {
      return false;
    } else {
      CachingDocumentFile that = (CachingDocumentFile) other;
      // Two wrappers are equal when their documents are equal, whatever their cached values hold.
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
  final class DisplayNameSupplier extends j_2 implements za.a_2 {
    DisplayNameSupplier() {
      super(0);
    }

    @Override
    public final Object b() {
      c_2 file = (c_2) CachingDocumentFile.this.documentFile;
      return b_2.b(file.a, file.b, "_display_name", null);
    }
  }

  final class UriSupplier extends j_2 implements za.a_2 {
    UriSupplier() {
      super(0);
    }

    @Override
    public final Object b() {
      return CachingDocumentFile.this.documentFile.b();
    }
  }

  // Checks the mime type column for the directory type.
  final class DirectorySupplier extends j_2 implements za.a_2 {
    DirectorySupplier() {
      super(0);
    }

    @Override
    public final Object b() {
      c_2 file = (c_2) CachingDocumentFile.this.documentFile;
      // Only the exact directory mime type counts; a null or missing column yields false.
      return "vnd.android.document/directory".equals(b_2.b(file.a, file.b, "mime_type", null));
    }
  }
}
