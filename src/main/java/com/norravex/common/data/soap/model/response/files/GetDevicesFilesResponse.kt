package com.norravex.common.data.soap.model.response.files

import com.norravex.common.data.soap.enum_.SoapAuthenticateResult
import com.norravex.common.data.soap.model.SoapAuthenticateResultKSerializer
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

private const val NS = "http://tempuri.org/"

/** Reply to GetDevicesFiles: the result codes and the page of files (`items` of `FileInfo`). */
@Serializable
@XmlSerialName("GetDevicesFilesResponse", NS, "")
class GetDevicesFilesResponse(
    @XmlElement(true) @XmlSerialName("GetDevicesFilesResult", NS, "") val result: Result? = null,
    @XmlElement(true) val items: Items? = null,
) {
    @Serializable
    class Result(
        @XmlElement(true) @XmlSerialName("Code", NS, "") val code: String? = null,
        @XmlElement(true) @XmlSerialName("AuthResult", NS, "")
        @Serializable(with = SoapAuthenticateResultKSerializer::class)
        val authResult: SoapAuthenticateResult? = null,
    )
}
