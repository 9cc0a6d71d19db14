package usecase

import app.restore.repository.DeviceRepository
import app.result.Result
import logging.Logger

/** The names of the devices that backed up to the account; unnamed entries are left out. */
class RestoreUseCase(
    private val deviceRepository: DeviceRepository,
    private val logger: Logger,
) {
    suspend operator fun invoke(): Result<List<String>> {
        logger.log("USE_CASE", "Get devices: ${this::class}")
        val result = deviceRepository.getDevices()
        // A failure holds no value, so it passes through as it is.
        @Suppress("UNCHECKED_CAST")
        if (result !is Result.Data) return result as Result<List<String>>
        // Null names are dropped and the order is kept, so ["a", null, "b"] becomes ["a", "b"].
        return Result.Data(result.value.deviceNames.filterNotNull())
    }
}
