package xml.writer;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import archive.MarkerField;
import archiving.ArchiveItem;

public class XmlDeclarationWriter extends ArchiveOutputStream {
	
	public boolean declarationWritten;
	
	public XmlDeclarationWriter(OutputStream out) {
		super(out);
	}
	
	public XmlDeclarationWriter(OutputStream out, String encoding) {
		super(out);
		setEncoding(encoding);
	}
	
	/**
	 * Adds MarkerField to the first entry only; declarationWritten stays true for the rest of the
	 * stream.
	 */
	@Override
	public void writeEvent(ArchiveItem event) throws IOException {
		// Only the first entry gets the marker field
		if (!declarationWritten) {
			((ArchiveEntry) event).addFirstExtraField(MarkerField.INSTANCE);
			declarationWritten = true;
		}
		super.writeEvent(event);
	}
}
