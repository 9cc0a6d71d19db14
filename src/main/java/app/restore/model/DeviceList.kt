package app.restore.model

import auth.AuthResultCode

/** The names of the account's devices (in the server's order), with the codes it answered. */
data class DeviceList(
    val deviceNames: List<String?>,
    val errorCode: String?,
    val authResultCode: AuthResultCode?,
)
