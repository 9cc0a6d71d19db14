/*
 * Defines transfer events as value classes under one abstract base: a file start carrying its size
 * and URL, and two size-only events for a protected file and an uploaded file. Each class
 * implements equals, hashCode and toString over all of its fields. As a result, two events of the
 * same class with the same values compare equal and hash alike.
 */
package transfer.events;

import app.util2.Preconditions;
import backup.model.StringBuilderUtil;

public abstract class TransferEvent {
    // события трансфера
    public static final class FileStarted extends TransferEvent {
        public final long size;
        public final String url;

        public FileStarted(long size, String url) {
            // начат трансфер файла
            Preconditions.checkNotNull(url, "url");
            this.size = size;
            this.url = url;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(!(other instanceof FileStarted)) {
                return false;
            } else {
                TransferEvent.FileStarted event = (TransferEvent.FileStarted)other;
                // The primitive size is compared first, so the url comparison runs only when the
                // sizes already match.
                if(this.size != event.size) {
                    return false;
                } else {
                    if(!Preconditions.areEqual(this.url, event.url)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines both fields in the usual 31-multiplier way; for example, size 2 gives
            // Long.hashCode 2, so the result is 62 plus the url's hash.
            return Long.hashCode(this.size) * 31 + this.url.hashCode();
        }

        @Override
        public String toString() {
            return StringBuilderUtil.appendWithSeparator(new StringBuilder("FileStarted(size=").append(this.size).append(", url=")
                    , this.url, ')');
        }
    }

    // событие: файл защищён
    public static final class FileProtected extends TransferEvent {
        public final long size;

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(!(other instanceof FileProtected)) {
                return false;
            } else {
                TransferEvent.FileProtected event = (TransferEvent.FileProtected)other;
                // The instanceof check is on the exact class, so a FileUploaded with the same size
                // is never equal to a FileProtected.
                return this.size == event.size;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the only field that equals compares, which keeps hashCode consistent with
            // equals.
            return Long.hashCode(this.size);
        }

        @Override
        public String toString() {
            // For example, size 1024 prints as FileProtected(size=1024).
            return new StringBuilder("FileProtected(size=").append(this.size).append(')').toString();
        }

        public FileProtected(long size) {
            super();
            this.size = size;
        }
    }

    // событие: файл загружен
    public static final class FileUploaded extends TransferEvent {
        public final long size;

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(!(other instanceof FileUploaded)) {
                return false;
            } else {
                TransferEvent.FileUploaded event = (TransferEvent.FileUploaded)other;
                // Equality depends only on size, so any two uploads of equal size are
                // interchangeable as values.
                return this.size == event.size;
            }
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.size);
        }

        @Override
        public String toString() {
            // For example, size 0 prints as FileUploaded(size=0).
            return new StringBuilder("FileUploaded(size=").append(this.size).append(')').toString();
        }

        public FileUploaded(long size) {
            super();
            this.size = size;
        }
    }
}
