/*
 * A zip output stream that adds the JAR marker extra field, at the front, to the first entry it is
 * given. This makes readers treat the archive as a JAR; the optional encoding applies to entry
 * names.
 */
package xml.writer;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.zip.JarMarker;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

public class XmlDeclarationWriter extends ZipArchiveOutputStream {
	
	/**
	 * Set after the first entry, so later entries are written unchanged.
	 */
	public boolean declarationWritten;
	
	public XmlDeclarationWriter(OutputStream out) {
		super(out);
	}
	
	public XmlDeclarationWriter(OutputStream out, String encoding) {
		super(out);
		setEncoding(encoding);
	}
	
	@Override
	public void putArchiveEntry(ArchiveEntry event) throws IOException {
		// Only the first entry gets the marker field
		if (!declarationWritten) {
			((ZipArchiveEntry) event).addAsFirstExtraField(JarMarker.getInstance());
			// Entries that are not ZipArchiveEntry fail on the cast above with ClassCastException.
			declarationWritten = true;
		}
		super.putArchiveEntry(event);
	}
}
