package com.norravex.common.data.soap

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Chunk upload: a plain HTTP POST of the encrypted bytes to the backup server, described by the
 * chunk's headers (GUID, UserName, FileName, ServerDirPath, FileOffset, PortionSize ...). The
 * server answers with the Exists, Status and Size headers that upload.UploadCheck reads.
 */
interface BackupUploadApi {
    /**
     * The absolute URL replaces Retrofit's base URL for this call; backupServer fills only the
     * host part, so it must hold no scheme or path.
     */
    @POST("https://{backupServer}/RDSS/Upload/UploadChunk.ashx")
    suspend fun upload(
        @HeaderMap headers: Map<String, String>,
        @Path("backupServer") backupServer: String,
        @Body body: RequestBody,
    ): Response<ResponseBody>
}
