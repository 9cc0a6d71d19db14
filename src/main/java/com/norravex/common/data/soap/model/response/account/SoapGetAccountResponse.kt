package com.norravex.common.data.soap.model.response.account

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** Reply to GetAccountInfo: `GetAccountInfoResponse` holding `GetAccountInfoResult`. */
@Serializable
@XmlSerialName("GetAccountInfoResponse", "sosonlinebackup.com", "")
class SoapGetAccountResponse(
    @XmlElement(true)
    @XmlSerialName("GetAccountInfoResult", "sosonlinebackup.com", "")
    val result: GetAccountInfoResult? = null,
)
