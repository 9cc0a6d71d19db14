package com.norravex.common.data.soap.model.request.file

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Same default namespace as GetFileLinkResponse; elements go out unprefixed inside it.
 */
private const val NS = "http://tempuri.org/"

/** MobileService GetFileLink: a download URL for one backed-up file; token is the backup host. */
@Serializable
@XmlSerialName("GetFileLink", NS, "")
data class GetFileLinkRequest(
    @XmlElement(true) @XmlSerialName("UserName", NS, "") val login: String,
    @XmlElement(true) @XmlSerialName("Password", NS, "") val password: String,
    @XmlElement(true) @XmlSerialName("FileId", NS, "") val fileId: String,
    @XmlElement(true) @XmlSerialName("Token", NS, "") val token: String,
)
