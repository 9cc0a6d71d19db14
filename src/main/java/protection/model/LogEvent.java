/*
 * Holds one backup log record as an immutable value: its counts, sizes, duration, identity strings
 * and dates. The constructor passes four strings to Preconditions.checkNotNullParameter, then
 * stores every argument as given. equals, hashCode and toString all read the same twenty-three
 * fields in one fixed order. Counts are int while sizes and duration are long, so hashCode routes
 * the long fields through Long.hashCode. Nothing in the class relates one field to another.
 */
package protection.model;

import app.util2.Preconditions;
import java.util.Objects;

public final class LogEvent  {
    /**
     * Constructor parameters, equals comparisons and the hashCode fold all follow this declaration
     * order. A new field must go into all three and into toString. Otherwise two records that
     * differ only in that field would compare equal, or equal records would print differently.
     */
    public final String authenticationTokenType;
    public final String authenticationToken;
    /**
     * The constructor accepts any int or long here, negatives included. It does not check that
     * unchanged, error or uploaded figures stay within the totals.
     */
    public final int unchangedFilesCount;
    public final long unchangedFilesSize;
    public final String eventBackupType;
    public final String clientVersion;
    public final String backupSummary;
    public final boolean isScheduled;
    public final int totalFilesCount;
    public final int errorFilesCount;
    public final long totalFilesSize;
    public final long errorFilesSize;
    public final long backupDuration;
    public final String accountType;
    public final String accountName;
    public final String systemName;
    /**
     * Both dates are kept as unparsed text. equals therefore compares their spelling, and two
     * strings naming the same instant in different formats count as different.
     */
    public final String clientDate;
    public final String serverDate;
    public final long uploadedSize;
    public final int uploadedCount;
    public final String eventType;
    public final String backupId;
    public final String progress;

    /**
     * Arguments are stored without copying or trimming. The list is purely positional, so swapping
     * two adjacent String, int or long arguments compiles and goes unnoticed here.
     */
    public LogEvent(String authenticationTokenType, String authenticationToken, int unchangedFilesCount, long unchangedFilesSize, String eventBackupType, String clientVersion, String backupSummary, boolean isScheduled, int totalFilesCount, int errorFilesCount, long totalFilesSize, long errorFilesSize, long backupDuration, String accountType, String accountName, String systemName, String clientDate, String serverDate, long uploadedSize, int uploadedCount, String eventType, String backupId, String progress) {
        // The other String parameters may be null here, and hashCode accepts null for each of
        // them.
        Preconditions.checkNotNullParameter(authenticationToken, "authenticationToken");
        Preconditions.checkNotNullParameter(backupSummary, "backupSummary");
        Preconditions.checkNotNullParameter(accountName, "accountName");
        Preconditions.checkNotNullParameter(backupId, "backupId");
        this.authenticationTokenType = authenticationTokenType;
        this.authenticationToken = authenticationToken;
        this.unchangedFilesCount = unchangedFilesCount;
        this.unchangedFilesSize = unchangedFilesSize;
        this.eventBackupType = eventBackupType;
        this.clientVersion = clientVersion;
        this.backupSummary = backupSummary;
        this.isScheduled = isScheduled;
        this.totalFilesCount = totalFilesCount;
        this.errorFilesCount = errorFilesCount;
        this.totalFilesSize = totalFilesSize;
        this.errorFilesSize = errorFilesSize;
        this.backupDuration = backupDuration;
        this.accountType = accountType;
        this.accountName = accountName;
        this.systemName = systemName;
        this.clientDate = clientDate;
        this.serverDate = serverDate;
        this.uploadedSize = uploadedSize;
        this.uploadedCount = uploadedCount;
        this.eventType = eventType;
        this.backupId = backupId;
        this.progress = progress;
    }

    /**
     * Returns false at the first differing field, in declaration order. Primitives are compared
     * with != and references through Preconditions.areEqual. A null argument fails the instanceof
     * test and returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LogEvent)) return false;
        LogEvent logEvent = (LogEvent) obj;
        if (!Preconditions.areEqual(this.authenticationTokenType, logEvent.authenticationTokenType)) return false;
        if (!Preconditions.areEqual(this.authenticationToken, logEvent.authenticationToken)) return false;
        if (this.unchangedFilesCount != logEvent.unchangedFilesCount) return false;
        if (this.unchangedFilesSize != logEvent.unchangedFilesSize) return false;
        if (!Preconditions.areEqual(this.eventBackupType, logEvent.eventBackupType)) return false;
        if (!Preconditions.areEqual(this.clientVersion, logEvent.clientVersion)) return false;
        if (!Preconditions.areEqual(this.backupSummary, logEvent.backupSummary)) return false;
        if (this.isScheduled != logEvent.isScheduled) return false;
        if (this.totalFilesCount != logEvent.totalFilesCount) return false;
        if (this.errorFilesCount != logEvent.errorFilesCount) return false;
        if (this.totalFilesSize != logEvent.totalFilesSize) return false;
        if (this.errorFilesSize != logEvent.errorFilesSize) return false;
        if (this.backupDuration != logEvent.backupDuration) return false;
        if (!Preconditions.areEqual(this.accountType, logEvent.accountType)) return false;
        if (!Preconditions.areEqual(this.accountName, logEvent.accountName)) return false;
        if (!Preconditions.areEqual(this.systemName, logEvent.systemName)) return false;
        if (!Preconditions.areEqual(this.clientDate, logEvent.clientDate)) return false;
        if (!Preconditions.areEqual(this.serverDate, logEvent.serverDate)) return false;
        if (this.uploadedSize != logEvent.uploadedSize) return false;
        if (this.uploadedCount != logEvent.uploadedCount) return false;
        if (!Preconditions.areEqual(this.eventType, logEvent.eventType)) return false;
        if (!Preconditions.areEqual(this.backupId, logEvent.backupId)) return false;
        return Preconditions.areEqual(this.progress, logEvent.progress);
    }

    /**
     * Each step computes result * 31 + fieldHash, and int arithmetic wraps silently on overflow.
     * Int counts enter as their own value and isScheduled as 1 or 0. Each long goes through
     * Long.hashCode, which xors its high and low 32-bit halves: 5L hashes to 5, and 4294967296L
     * (1L << 32) hashes to 1.
     */
    public int hashCode() {
        // Every String field below that the constructor does not check may be null, so it is
        // hashed through Objects.hashCode, which gives 0 for null.
        int result = Objects.hashCode(this.authenticationTokenType);
        result = result * 31 + this.authenticationToken.hashCode();
        result = result * 31 + this.unchangedFilesCount;
        result = result * 31 + Long.hashCode(this.unchangedFilesSize);
        result = result * 31 + Objects.hashCode(this.eventBackupType);
        result = result * 31 + Objects.hashCode(this.clientVersion);
        result = result * 31 + this.backupSummary.hashCode();
        result = result * 31 + (this.isScheduled ? 1 : 0);
        result = result * 31 + this.totalFilesCount;
        result = result * 31 + this.errorFilesCount;
        result = result * 31 + Long.hashCode(this.totalFilesSize);
        result = result * 31 + Long.hashCode(this.errorFilesSize);
        result = result * 31 + Long.hashCode(this.backupDuration);
        result = result * 31 + Objects.hashCode(this.accountType);
        result = result * 31 + this.accountName.hashCode();
        result = result * 31 + Objects.hashCode(this.systemName);
        result = result * 31 + Objects.hashCode(this.clientDate);
        result = result * 31 + Objects.hashCode(this.serverDate);
        result = result * 31 + Long.hashCode(this.uploadedSize);
        result = result * 31 + this.uploadedCount;
        result = result * 31 + Objects.hashCode(this.eventType);
        result = result * 31 + this.backupId.hashCode();
        return result * 31 + Objects.hashCode(this.progress);
    }

    /**
     * Prints all twenty-three fields by name in declaration order, authenticationToken among them.
     * A null string prints as null.
     */
    public String toString() {
        return "LogEvent(authenticationTokenType=" + this.authenticationTokenType + ", authenticationToken=" + this.authenticationToken + ", unchangedFilesCount=" + this.unchangedFilesCount + ", unchangedFilesSize=" + this.unchangedFilesSize + ", eventBackupType=" + this.eventBackupType + ", clientVersion=" + this.clientVersion + ", backupSummary=" + this.backupSummary + ", isScheduled=" + this.isScheduled + ", totalFilesCount=" + this.totalFilesCount + ", errorFilesCount=" + this.errorFilesCount + ", totalFilesSize=" + this.totalFilesSize + ", errorFilesSize=" + this.errorFilesSize + ", backupDuration=" + this.backupDuration + ", accountType=" + this.accountType + ", accountName=" + this.accountName + ", systemName=" + this.systemName + ", clientDate=" + this.clientDate + ", serverDate=" + this.serverDate + ", uploadedSize=" + this.uploadedSize + ", uploadedCount=" + this.uploadedCount + ", eventType=" + this.eventType + ", backupId=" + this.backupId + ", progress=" + this.progress + ')';
    }
}
