package com.norravex.restore.data.soap.model.devices.response

import com.norravex.common.data.soap.enum_.SoapAuthenticateResult
import com.norravex.common.data.soap.model.SoapAuthenticateResultKSerializer
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

private const val NS = "http://tempuri.org/"

/** Reply to GetAccountSystems: the result and the account's systems, each with its name. */
@Serializable
@XmlSerialName("GetAccountSystemsResponse", NS, "")
class GetAccountSystems2Response(
    @XmlElement(true) @XmlSerialName("GetAccountSystemsResult", NS, "") val result: Result? = null,
    @XmlElement(true) @XmlSerialName("Systems", NS, "") val systems: Systems? = null,
) {
    @Serializable
    class Result(
        @XmlElement(true) @XmlSerialName("Code", NS, "") val code: String? = null,
        @XmlElement(true) @XmlSerialName("AuthResult", NS, "")
        @Serializable(with = SoapAuthenticateResultKSerializer::class)
        val authResult: SoapAuthenticateResult? = null,
    )

    @Serializable
    class Systems(
        @XmlElement(true) @XmlSerialName("SystemInfo", NS, "") val systemInfos: List<SystemInfo?>? = null,
    )

    @Serializable
    class SystemInfo(
        @XmlElement(true) @XmlSerialName("Name", NS, "") val name: String? = null,
    )
}
