/*
 * Kotlin serialization models for the XML reply to GetAccountSystems. The response holds an
 * optional result block, with a code and an authentication result, and an optional Systems block
 * whose SystemInfo entries each carry a name. Every field defaults to null, so an element missing
 * from the XML decodes as null instead of failing.
 */
package com.norravex.restore.data.soap.model.devices.response

import com.norravex.common.data.soap.enum_.SoapAuthenticateResult
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every element below uses this namespace, so a matching name in another namespace would not bind.
 */
private const val NS = "http://tempuri.org/"

/** Reply to GetAccountSystems: the result codes and the account's systems (devices). */
@Serializable
@XmlSerialName("GetAccountSystemsResponse", NS, "")
data class GetAccountSystems2Response(
    @XmlElement(true) @XmlSerialName("GetAccountSystemsResult", NS, "") val result: AccountSystemsResult? = null,
    @XmlElement(true) @XmlSerialName("Systems", NS, "") val systems: AccountSystems? = null,
)

@Serializable
data class AccountSystemsResult(
    @XmlElement(true) @XmlSerialName("Code", NS, "") val code: String? = null,
    @XmlElement(true) @XmlSerialName("AuthResult", NS, "") val authResult: SoapAuthenticateResult? = null,
)

@Serializable
data class AccountSystems(
    @XmlElement(true) @XmlSerialName("SystemInfo", NS, "") val systemInfos: List<SystemInfo?>? = null,
)

@Serializable
data class SystemInfo(
    @XmlElement(true) @XmlSerialName("Name", NS, "") val name: String? = null,
)
