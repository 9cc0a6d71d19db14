package com.norravex.common.data.soap.model.response.files

import app.model.ListItem
import app.util2.computeRate
import com.norravex.common.data.soap.enum_.SoapAuthenticateResult
import kotlinx.serialization.Serializable
import model.FilesResult
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Default namespace for every element here, including Code and AuthResult in DevicesFilesResult.
 */
private const val NS = "http://tempuri.org/"

/** Reply to GetDevicesFiles: the result codes and one page of a device folder's entries. */
@Serializable
@XmlSerialName("GetDevicesFilesResponse", NS, "")
data class GetDevicesFilesResponse(
    @XmlElement(true) @XmlSerialName("GetDevicesFilesResult", NS, "") val result: DevicesFilesResult? = null,
    @XmlElement(true) @XmlSerialName("items", NS, "") val items: Items? = null,
) {
    /** The entries as list rows: folders as folder rows, the rest as file rows with their size in GB and date. */
    fun toFilesResult() = FilesResult(
        items = items?.files?.map { info ->
            info?.let { if (it.isFolder) ListItem.DeviceItem(it.name) else ListItem.FileItem(it.id, it.name, "%.2f".format(computeRate(it.size)), it.modifyDate, it.path) }
        } ?: emptyList(),
        resultCode = result?.code,
        authResultCode = result?.authResult?.toAuthResultCode(),
    )
}

/**
 * Both fields default to null, so a reply without GetDevicesFilesResult still yields a FilesResult
 * with null codes. A missing items list becomes an empty list, while null entries stay null rows.
 */
@Serializable
data class DevicesFilesResult(
    @XmlElement(true) @XmlSerialName("Code", NS, "") val code: String? = null,
    @XmlElement(true) @XmlSerialName("AuthResult", NS, "") val authResult: SoapAuthenticateResult? = null,
)
