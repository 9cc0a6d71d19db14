package com.norravex.common.data.soap.model.response.file

import com.norravex.common.data.soap.enum_.SoapAuthenticateResult
import com.norravex.common.data.soap.model.SoapAuthenticateResultKSerializer
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** Reply to GetFileLink: the link, and the authentication result. */
@Serializable
@XmlSerialName("GetFileLinkResponse", "http://tempuri.org/", "")
class GetFileLinkResponse(
    @XmlElement(true) @XmlSerialName("FileUrl", "http://tempuri.org/", "")
    val fileUrl: String? = null,
    @XmlElement(true) @XmlSerialName("AuthenticateResult", "http://tempuri.org/", "")
    @Serializable(with = SoapAuthenticateResultKSerializer::class)
    val authenticateResult: SoapAuthenticateResult? = null,
)
