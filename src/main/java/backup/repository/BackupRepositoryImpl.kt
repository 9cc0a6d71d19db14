/*
 * Wraps the backup SOAP service calls behind the ItemRepository interface. Each method builds a
 * request from the session credentials (login instead uses the name and password it is given). It
 * serializes the request with the shared SoapXmlHolder, calls BackupSoapApi or BackupUploadApi,
 * and turns the reply into a protection model. The two protect calls and the chunk upload are cold
 * Flows, so nothing is sent until they are collected. The key, login and path lookups run inside
 * withErrorHandlingOnIO and return a Result instead of throwing.
 */
package backup.repository

import app.data.repo.ItemRepository
import app.result.Result
import dralavex.BackupSoapApi
import dralavex.LogEventHost
import transfer.events.FileChunk
import com.norravex.common.data.soap.model.response.account.AccountInfo
import error.BusinessErrorType
import com.norravex.backup.data.soap.model.LogEventSoap
import com.norravex.backup.data.soap.model.request.Files
import com.norravex.backup.data.soap.model.request.FilesWrapper
import com.norravex.backup.data.soap.model.request.GetEncryptionKeyRequest
import com.norravex.backup.data.soap.model.request.GetPhysicalPathInnerRequest
import com.norravex.backup.data.soap.model.request.GetPhysicalPathRequest
import com.norravex.backup.data.soap.model.request.ProtectByHashFileInfo
import com.norravex.backup.data.soap.model.request.ProtectByHashInnerRequest
import com.norravex.backup.data.soap.model.request.ProtectByHashRequest
import com.norravex.backup.data.soap.model.request.ProtectFileInfo
import com.norravex.backup.data.soap.model.request.ProtectInnerRequest
import com.norravex.backup.data.soap.model.request.ProtectRequest
import com.norravex.backup.data.soap.model.response.ProtectStatusResponse
import com.norravex.backup.data.soap.model.response.ProtectedByHashStatusResponse
import com.norravex.backup.data.soap.model.response.SoapEncryptionKeyResponse
import com.norravex.backup.data.soap.model.response.SoapPhysicalPathResponse
import com.norravex.backup.data.soap.model.response.SoapProtectByHashResponse
import com.norravex.backup.data.soap.model.response.SoapProtectResponse
import com.norravex.common.data.soap.BackupUploadApi
import com.norravex.common.data.soap.Envelope
import com.norravex.common.data.soap.EnvelopeEnv
import com.norravex.common.data.soap.SoapXmlHolder
import com.norravex.common.data.soap.model.log.Event as SoapEvent
import com.norravex.common.data.soap.model.request.account.ClientInfo
import com.norravex.common.data.soap.model.request.account.GetAccountInfoRequest
import com.norravex.common.data.soap.model.response.account.SoapGetAccountResponse
import com.norravex.common.data.soap.withErrorHandlingOnIO
import app.util2.toSoapRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import upload.UploadCheck as ChunkCheck
import protection.model.EncryptionKeyModel
import protection.model.LogEvent
import protection.model.PhysicalPathModel
import protection.model.ProtectByHashRequestModel
import protection.model.ProtectByHashResponseModel
import protection.model.ProtectRequestModel
import protection.model.ProtectResponseModel
import protection.model.ProtectStatus
import protection.model.ProtectedByHashFileResponse
import protection.model.ProtectedByHashStatus
import protection.model.ProtectedFileResponse
import auth.credential.CredentialProvider as UserSession
import mapper.toBusinessErrorType
import logging.Logger

/**
 * The credentials provider is read again on every call, so each request uses whatever session is
 * current at that moment.
 */
class BackupRepositoryImpl(
    private val userSession: UserSession,
    private val clientInfo: ClientInfo,

    private val utilityApi: BackupUploadApi,
    private val dralaVex: BackupSoapApi,

    private val converter: SoapXmlHolder,
    private val logger: Logger,

    ) : ItemRepository {

    /**
     * Sends upload trace lines to the debug log under one fixed tag, so chunk traffic can be
     * filtered apart from other logs.
     */
    private fun logUploadChunk(message: String) {
        logger.debug("UPLOAD_CHUNK_NET", message)
    }

    /**
     * Handed to withErrorHandlingOnIO by login. It turns an AccountInfo into a BusinessErrorType
     * through toBusinessErrorType.
     */
    private val accountMapper: (AccountInfo) -> BusinessErrorType =
        { it.toBusinessErrorType() }

    /**
     * Sends one protect request that covers every file in the request and emits a single
     * ProtectResponseModel. Because it is a cold flow, the request is built and sent again on each
     * collection.
     */
    override fun observeItems(request: ProtectRequestModel): Flow<ProtectResponseModel> =
        flow {
            // Credentials are read inside the flow block, so a session that changes between
            // creating and collecting the flow is still picked up.
            val session = userSession.credentials()

            val soapBody = ProtectRequest(
                ProtectInnerRequest(
                    session.userName,
                    session.password,
                    request.deviceName,
                    request.currentTime,
                    FilesWrapper(
                        request.requestFiles.map {
                            // The arguments are positional, so their order must match the
                            // ProtectFileInfo constructor. Swapping two fields of the same type
                            // would compile but send wrong data.
                            ProtectFileInfo(
                                it.index,
                                it.fileNameWithExt,
                                it.folderPath,
                                it.originalFileSize,
                                it.modifiedFileDate,
                                it.fileHash,
                                it.serverFileName,
                                it.physicalPath,
                                it.totalTransferredBytes,
                                it.crc32
                            )
                        }
                    )
                )
            )

            // The request is wrapped in an Envelope before it is serialized, which is the outer
            // structure the protect endpoint receives here.
            val body = soapBody.toSoapRequestBody(converter, Envelope.serializer(ProtectRequest.serializer()))
            val response = dralaVex.protect(session.sessionId, body)
            // The flow emits exactly once. A failing call throws out of the flow to the collector,
            // because nothing here catches it.
            emit(response)
        }.map { envelope ->
            val response = envelope.data as SoapProtectResponse
            val soapResult = response.result
            // The overall flag compares the result text without regard to case, so "SUCCESS" or
            // "success" give true and any other text gives false.
            ProtectResponseModel(
                soapResult.result.equals("Success", ignoreCase = true),
                soapResult.files.fileInfoResults.map {
                    ProtectedFileResponse(
                        it.index,
                        when (it.status) {
                            ProtectStatusResponse.Success -> ProtectStatus.Success
                            ProtectStatusResponse.Error -> ProtectStatus.Error
                            ProtectStatusResponse.FileNotProperlyUploaded -> ProtectStatus.FileNotProperlyUploaded
                            ProtectStatusResponse.BaselineNotFound -> ProtectStatus.BaselineNotFound
                        },
                        it.errorMessage
                    )
                }
            )
        }

    /**
     * Same shape as observeItems, but it calls protectByHash and sends only identifying data and
     * hash details for each file. Each file gets back one of four hash statuses.
     */
    override fun observeDetails(request: ProtectByHashRequestModel): Flow<ProtectByHashResponseModel> =
        flow {
            val session = userSession.credentials()

            val soapBody = ProtectByHashRequest(
                ProtectByHashInnerRequest(
                    session.userName,
                    session.password,
                    request.deviceName,
                    request.currentTime,
                    Files(
                        request.requestFiles.map {
                            // Every entry passes null and the fixed value 0x40 for its last two
                            // fields, whatever the request holds.
                            ProtectByHashFileInfo(
                                it.index,
                                it.fileNameWithExt,
                                it.folderPath,
                                it.originalFileSize,
                                it.modifiedFileDate,
                                it.fileHash,
                                null,
                                0x40,
                            )
                        }
                    )
                )
            )

            val body = soapBody.toSoapRequestBody(converter, Envelope.serializer(ProtectByHashRequest.serializer()))
            val response = dralaVex.protectByHash(session.sessionId, body)
            emit(response)
        }.map { envelope ->
            val response = envelope.data as SoapProtectByHashResponse
            val soapResult = response.result
            // Success is decided the same way as in observeItems: a case-insensitive match on
            // "Success".
            ProtectByHashResponseModel(
                soapResult.result.equals("Success", ignoreCase = true),
                soapResult.files.fileInfoResults.map {
                    ProtectedByHashFileResponse(
                        it.index,
                        when (it.status) {
                            ProtectedByHashStatusResponse.Unchanged -> ProtectedByHashStatus.Unchanged
                            ProtectedByHashStatusResponse.Error -> ProtectedByHashStatus.Error
                            ProtectedByHashStatusResponse.Protected -> ProtectedByHashStatus.Protected
                            ProtectedByHashStatusResponse.HashNotFound -> ProtectedByHashStatus.HashNotFound
                        },
                        it.errorMessage
                    )
                }
            )

        }

    /**
     * Converts a LogEvent into the SOAP log format and posts it to the host from
     * LogEventHost.host() rather than under a session id. It is not wrapped in
     * withErrorHandlingOnIO, so failures reach the caller as exceptions.
     */
    override suspend fun insertRecord(logEvent: LogEvent) {

        val logEventSoap = LogEventSoap().apply {
            authenticationToken = logEvent.authenticationToken
            authenticationTokenType = logEvent.authenticationTokenType
            // Copies the fields one by one, so a field added to LogEvent is not sent until it is
            // added here too.
            event = Event(
                accountName = logEvent.accountName,
                accountType = logEvent.accountType,
                backupDuration = logEvent.backupDuration,
                backupId = logEvent.backupId,
                backupSummary = logEvent.backupSummary,
                clientDate = logEvent.clientDate,
                clientVersion = logEvent.clientVersion,
                errorFilesCount = logEvent.errorFilesCount,
                errorFilesSize = logEvent.errorFilesSize,
                eventBackupType = logEvent.eventBackupType,
                eventType = logEvent.eventType,
                isScheduled = logEvent.isScheduled,
                progress = logEvent.progress,
                serverDate = logEvent.serverDate,
                systemName = logEvent.systemName,
                totalFilesCount = logEvent.totalFilesCount,
                totalFilesSize = logEvent.totalFilesSize,
                unchangedFilesCount = logEvent.unchangedFilesCount,
                unchangedFilesSize = logEvent.unchangedFilesSize,
                uploadedCount = logEvent.uploadedCount,
                uploadedSize = logEvent.uploadedSize
            )
        }

        val soapRequestBody = logEventSoap.toSoapRequestBody(converter, Envelope.serializer(LogEventSoap.serializer()))

        // The reply is discarded. The caller only learns whether the call threw.
        dralaVex.logEvent(LogEventHost.host(), soapRequestBody)
    }

    /**
     * Fetches the account's encryption key with the session credentials. Errors are caught by
     * withErrorHandlingOnIO without a custom mapper.
     */
    override suspend fun fetchAll(): Result<EncryptionKeyModel> {
        return withErrorHandlingOnIO {
            val session = userSession.credentials()

            val getPhysicalPathRequest =
                GetEncryptionKeyRequest(
                    session.userName,
                    session.password,
                )

        // Unlike the other calls, this one wraps the request in EnvelopeEnv and encodes it
        // directly with converter.xml instead of using toSoapRequestBody.
        val serialized =
            converter.xml.encodeToString(EnvelopeEnv.serializer(
                GetEncryptionKeyRequest.serializer()), EnvelopeEnv(getPhysicalPathRequest))

        // The body is sent as UTF-8 text/xml, which matches how the string was encoded just above.
        val mediaType = "text/xml;charset=utf-8".toMediaType()
        val body = serialized.toRequestBody(mediaType)

        val response = dralaVex.getEncryptionKey(
                session.sessionId,
                body
            )

            // The cast assumes a SoapEncryptionKeyResponse. A different body type throws inside
            // withErrorHandlingOnIO.
            val result = response.data as SoapEncryptionKeyResponse
            EncryptionKeyModel(result.key)
        }
    }


    /**
     * Logs in with the given name and password plus the injected clientInfo, not the stored
     * session. No session id is sent. Failures whose error maps through accountMapper become
     * BusinessErrorType values.
     */
    override suspend fun login(userName: String, password: String): Result<AccountInfo> =
        withErrorHandlingOnIO(accountMapper) {
            val getAccountInfoRequest = GetAccountInfoRequest()
            getAccountInfoRequest.withCredentials(userName, password, clientInfo)

            val soapRequestBody = getAccountInfoRequest.toSoapRequestBody(converter,
                Envelope.serializer(GetAccountInfoRequest.serializer()))

            val response =  dralaVex.getAccount(soapRequestBody)
            val result = response.data as SoapGetAccountResponse
            result.toAccountInfo()
        }

    /**
     * Requests the physical path for the given index. The error mapper derives its error type from
     * the reply's authenticateResult.
     */
    override suspend fun loadPageCount(index: Int): Result<PhysicalPathModel> =
        withErrorHandlingOnIO(
            { it.authenticateResult.toErrorType() }
        ) {
            val session = userSession.credentials()
            val getPhysicalPathRequest =
                GetPhysicalPathRequest(
                    GetPhysicalPathInnerRequest(
                        session.userName,
                        session.password,
                        index
                    )
                )

            val soapRequestBody = getPhysicalPathRequest.toSoapRequestBody(converter,
                Envelope.serializer(GetPhysicalPathRequest.serializer()))

            val response = dralaVex.getPhysicalPath(
                session.sessionId,
               soapRequestBody
            )

            // Both the authentication result code and the path are returned, so callers can check
            // the code before they trust the path.
            val result = response.data as SoapPhysicalPathResponse
        PhysicalPathModel(
            result.physicalPathResult.authenticateResult.toAuthResultCode(),
            result.physicalPathResult.path
        )
    }

    /**
     * Uploads one chunk and emits a single Boolean. It is true only when the HTTP call succeeds
     * and the ChunkCheck built from the response headers, file hash and file size is valid.
     */
    override fun isSaved(chunkData: FileChunk): Flow<Boolean> = flow {
        val mediaType = "binary/octet-stream".toMediaType()
        val fileContent = chunkData
        // Only the slice starting at offset and spanning count bytes is sent. For example, offset
        // 1024 and count 512 upload bytes 1024 to 1535 of data.
        val body = fileContent.data.toRequestBody(mediaType, fileContent.offset, fileContent.count)
        //binary/octet-stream

        logUploadChunk("offset = ${chunkData.offset}")
        logUploadChunk("count = ${chunkData.count}")
        logger.logChunkInfo(chunkData.fileSize)
        val credentials = userSession.credentials()
        val response =
            utilityApi
                .upload(
                    chunkData.headers,
                    credentials.sessionId,
                    body
                )

        logUploadChunk("chunk isSuccessful = ${response.isSuccessful()}")
        logUploadChunk("chunk http code = ${response.code()}")

            val responseHeaders = response.headers()
        // The check reads the server's response headers together with the local file hash and
        // size, so it can only be built after the upload returns.
        val chunkCheck = ChunkCheck(responseHeaders, chunkData.fileHash, chunkData.fileSize)
            with(response) {
            if (isSuccessful()) {
                // Looking up the Size header returns null when the server omits it, so null can
                // reach logSize.
                logger.logSize(responseHeaders["Size"])
            } else if (!isSuccessful()) {
                logger.error("Error : $logger")
            }

            if (chunkCheck.isValid()) {
                logger.logValid()
            } else if (!chunkCheck.isValid()) {
                logger.logInvalid()
            }

            }
        // Both conditions are needed. For example, a successful HTTP response whose ChunkCheck is
        // invalid still emits false.
        emit(response.isSuccessful() && chunkCheck.isValid())
        // This line runs after emit returns, so it is logged only once the collector has handled
        // the value.
        logUploadChunk("chunk is valid = ${chunkCheck.isValid()}")
    }
}
