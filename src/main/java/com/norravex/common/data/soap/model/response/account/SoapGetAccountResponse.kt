package com.norravex.common.data.soap.model.response.account

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** Reply to GetAccountInfo: `GetAccountInfoResponse` holding `GetAccountInfoResult`. */
@Serializable
@XmlSerialName("GetAccountInfoResponse", "accounts.example", "")
class SoapGetAccountResponse(
    @XmlElement(true)
    @XmlSerialName("GetAccountInfoResult", "accounts.example", "")
    val result: GetAccountInfoResult? = null,
)
