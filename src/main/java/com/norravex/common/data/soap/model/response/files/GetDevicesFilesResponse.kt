package com.norravex.common.data.soap.model.response.files

import com.norravex.common.data.soap.enum_.SoapAuthenticateResult
import kotlinx.serialization.Serializable
import model.FilesResult
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

private const val NS = "http://tempuri.org/"

/** Reply to GetDevicesFiles: the result codes and one page of entries. */
@Serializable
@XmlSerialName("GetDevicesFilesResponse", NS, "")
data class GetDevicesFilesResponse(
    @XmlElement(true) @XmlSerialName("ResultCode", NS, "") val resultCode: String? = null,
    @XmlElement(true) @XmlSerialName("AuthResult", NS, "") val authResult: SoapAuthenticateResult? = null,
    @XmlElement(true) @XmlSerialName("Items", NS, "") val items: Items? = null,
) {
    fun toFilesResult() = FilesResult(
        items = items?.files?.map { it?.toListItem() } ?: emptyList(),
        resultCode = resultCode,
        authResultCode = authResult?.toAuthResultCode(),
    )
}
