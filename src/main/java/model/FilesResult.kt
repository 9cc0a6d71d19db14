package model

import auth.AuthResultCode
import app.model.ListItem

/** One page of a device folder, with the codes the server answered. */
data class FilesResult(
    val items: List<ListItem?>,
    val resultCode: String?,
    val authResultCode: AuthResultCode?,
)
