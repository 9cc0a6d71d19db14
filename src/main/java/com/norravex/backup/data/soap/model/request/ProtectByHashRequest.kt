package com.norravex.backup.data.soap.model.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** ProtectByHash: asks the server to protect files it may already hold, by their hashes. */
@Serializable
@XmlSerialName("ProtectByHash", "http://www.vault.example/protect/", "")
class ProtectByHashRequest(
    @XmlElement(true)
    @XmlSerialName("request", "", "")
    val request: ProtectByHashInnerRequest,
)

/** The same fields as ProtectInnerRequest, with the files described by hash. */
@Serializable
class ProtectByHashInnerRequest(
    @XmlElement(true) @SerialName("UserName") val userName: String,
    @XmlElement(true) @SerialName("Password") val password: String,
    @XmlElement(true) @SerialName("SystemName") val deviceName: String,
    @XmlElement(true) @SerialName("ClientProtectDate") val currentTime: String,
    @XmlElement(true)
    @SerialName("files")
    @Serializable(with = ProtectByHashFilesSerializer::class)
    val files: Files,
)

/** Files carries its own serializer. */
object ProtectByHashFilesSerializer : KSerializer<Files> by Files.Companion.serializer()
