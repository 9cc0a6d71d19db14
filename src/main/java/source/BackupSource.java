package source;

/** What BackupProviderFactory's binding 4 hands to the backup job as its source. */
public interface BackupSource {
}
