/*
 * A suspending source of the account's device list, wrapped in Result.
 */
package app.restore.repository

import app.restore.model.DeviceList
import app.result.Result

interface DeviceRepository {
    suspend fun getDevices(): Result<DeviceList>
}
