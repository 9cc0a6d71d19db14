package com.norravex.common.data.soap.model.request.devices

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The empty prefix makes this the default namespace, so elements are written unprefixed but still
 * in the tempuri.org namespace.
 */
private const val NS = "http://tempuri.org/"

/**
 * BackupDataService GetDevicesFiles: one page of a device's folder. dirpath names the device
 * (system), status the folder path below it (backslash-joined, absent for the device's top).
 */
@Serializable
@XmlSerialName("GetDevicesFiles", NS, "")
data class GetDevicesFilesRequest(
    @XmlElement(true) @XmlSerialName("UserName", NS, "") val userName: String,
    @XmlElement(true) @XmlSerialName("Password", NS, "") val password: String,
    @XmlElement(true) @XmlSerialName("StartIndex", NS, "") val startIndex: Int,
    @XmlElement(true) @XmlSerialName("SystemName", NS, "") val dirpath: String,
    @XmlElement(true) @XmlSerialName("Folder", NS, "") val status: String?,
    @XmlElement(true) @XmlSerialName("Count", NS, "") val count: Int,
)
