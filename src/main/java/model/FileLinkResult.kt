package model

import auth.AuthResultCode

/** The download URL of a file, with the code the server answered. */
data class FileLinkResult(
    @JvmField val link: String?,
    @JvmField val authResultCode: AuthResultCode?,
)
