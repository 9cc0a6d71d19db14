package com.norravex.common.data.soap.model.request.devices

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * BackupDataService GetDevicesFiles: one page of the files backed up under a device path, from
 * [startIndex], at most [count] of them, optionally filtered by [status].
 */
@Serializable
@XmlSerialName("GetDevicesFiles", "http://tempuri.org/", "")
class GetDevicesFilesRequest(
    @XmlElement(true) @XmlSerialName("UserName", "http://tempuri.org/", "") val userName: String,
    @XmlElement(true) @XmlSerialName("Password", "http://tempuri.org/", "") val password: String,
    @XmlElement(true) @XmlSerialName("StartIndex", "http://tempuri.org/", "") val startIndex: Int,
    @XmlElement(true) @XmlSerialName("DirPath", "http://tempuri.org/", "") val dirpath: String,
    @XmlElement(true) @XmlSerialName("Status", "http://tempuri.org/", "") val status: String?,
    @XmlElement(true) @XmlSerialName("Count", "http://tempuri.org/", "") val count: Int,
)
