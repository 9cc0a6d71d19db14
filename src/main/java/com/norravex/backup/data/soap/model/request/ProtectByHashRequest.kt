package com.norravex.backup.data.soap.model.request

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Namespace of the outer ProtectByHash element only; the inner elements have an empty namespace,
 * so they are written unqualified.
 */
private const val NS = "http://www.vault.example/protect/"

/**
 * Body of the ProtectByHash call, shaped like ProtectRequest: `ProtectByHash` holding one
 * `request`.
 */
@Serializable
@XmlSerialName("ProtectByHash", NS, "")
class ProtectByHashRequest(
    @XmlElement(true) @XmlSerialName("request", "", "") val request: ProtectByHashInnerRequest,
)

/** Credentials, device name, client time and the files, each named by its hash. */
@Serializable
class ProtectByHashInnerRequest(
    @XmlElement(true) @XmlSerialName("UserName", "", "") val userName: String,
    @XmlElement(true) @XmlSerialName("Password", "", "") val password: String,
    @XmlElement(true) @XmlSerialName("SystemName", "", "") val deviceName: String,
    @XmlElement(true) @XmlSerialName("ClientProtectDate", "", "") val currentTime: String,
    @XmlElement(true)
    val files: Files,
)
