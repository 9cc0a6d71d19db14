package com.norravex.common.data.soap.model.request.file

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** MobileService GetFileLink: a download link for one backed-up file. */
@Serializable
@XmlSerialName("GetFileLink", "http://tempuri.org/", "")
class GetFileLinkRequest(
    @XmlElement(true) @XmlSerialName("Login", "http://tempuri.org/", "") val login: String,
    @XmlElement(true) @XmlSerialName("Password", "http://tempuri.org/", "") val password: String,
    @XmlElement(true) @XmlSerialName("FileId", "http://tempuri.org/", "") val fileId: String,
    @XmlElement(true) @XmlSerialName("Token", "http://tempuri.org/", "") val token: String,
)
