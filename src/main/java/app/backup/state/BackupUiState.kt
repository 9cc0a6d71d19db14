package app.backup.state

/** What the backup screen shows about the scan before a backup. */
sealed class BackupUiState {
    /** The photos switch follows [checked]. */
    class AutoBackupUiState(@JvmField val progress: Int, @JvmField val checked: Boolean) : BackupUiState()

    /**
     * Carries no numbers and, like IdleUiState, is a single instance. The states with fields are
     * plain classes, not data classes, so two of them with equal numbers are still unequal.
     */
    object PreparingUiState : BackupUiState()

    /** The placeholder progress while the scan has no real numbers yet. */
    class ReadyUiState(@JvmField val progress: Int) : BackupUiState()

    /** Scan numbers: sizes in GB, [max] the protected share and [progress] the scanned share, in percent. */
    class RunningUiState(
        @JvmField val progressValue: Float,
        @JvmField val max: Int,
        @JvmField val progress: Int,
        @JvmField val progressFraction: Float
    ) : BackupUiState()

    /** Photos found so far: their number and size in GB. */
    class ImagesUiState(@JvmField val count: Int, @JvmField val fraction: Float) : BackupUiState()

    /** Files found so far: their number and size in GB. */
    class FilesUiState(@JvmField val count: Int, @JvmField val fraction: Float) : BackupUiState()

    /** The scan is done and something is left to back up. */
    class AvailableUiState(
        @JvmField val showHeader: Boolean,
        @JvmField val max: Int,
        @JvmField val progressValue: Float,
        @JvmField val progressFraction: Float,
        @JvmField val progress: Int
    ) : BackupUiState()

    /** The scan is done and everything is protected. */
    object IdleUiState : BackupUiState()
}
