package com.norravex.backup.data.soap.model.response

/** The status of a file in a Protect reply. */
typealias ProtectStatusResponse = SoapProtectFileStatus

/** The status of a file in a ProtectByHash reply. */
typealias ProtectedByHashStatusResponse = SoapProtectByHashFileStatus
