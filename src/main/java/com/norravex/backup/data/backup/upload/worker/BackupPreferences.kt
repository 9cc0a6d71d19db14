package com.norravex.backup.data.backup.upload.worker

import preferences.AppPreferences

/** A run is on while its work id is stored; stopping the backup clears it. */
val AppPreferences.isBackupState: Boolean get() = hasValidBackupUuid()

/**
 * The same value as isImagesUserChose, under the name the worker code reads.
 */
val AppPreferences.imagesUserChose: Boolean get() = isImagesUserChose
