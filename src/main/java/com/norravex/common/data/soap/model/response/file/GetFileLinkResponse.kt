/*
 * Decodes the GetFileLink reply: the download URL and the authentication result, each an optional
 * element left null when absent.
 */
package com.norravex.common.data.soap.model.response.file

import com.norravex.common.data.soap.enum_.SoapAuthenticateResult
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both reply elements use this namespace.
 */
private const val NS = "http://tempuri.org/"

@Serializable
@XmlSerialName("GetFileLinkResponse", NS, "")
data class GetFileLinkResponse(
    @XmlElement(true) @XmlSerialName("FileUrl", NS, "") val fileUrl: String? = null,
    @XmlElement(true) @XmlSerialName("AuthenticateResult", NS, "") val authenticateResult: SoapAuthenticateResult? = null,
)
