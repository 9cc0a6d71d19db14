package com.norravex.common.data.soap.model.response.files

import com.norravex.common.data.soap.enum_.SoapAuthenticateResult
import com.norravex.common.data.soap.model.SoapAuthenticateResultKSerializer
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** Reply to GetDevicesFiles: the result codes and the page of files (`items` of `FileInfo`). */
@Serializable
@XmlSerialName("GetDevicesFilesResponse", "http://tempuri.org/", "")
class GetDevicesFilesResponse(
    @XmlElement(true) @XmlSerialName("ResultCode", "http://tempuri.org/", "")
    val resultCode: String? = null,
    @XmlElement(true) @XmlSerialName("AuthResultCode", "http://tempuri.org/", "")
    @Serializable(with = SoapAuthenticateResultKSerializer::class)
    val authResultCode: SoapAuthenticateResult? = null,
    @XmlElement(true)
    val items: Items? = null,
)
