package com.norravex.common.data.soap.model.request.files

import app.model.ListItem
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

private const val NS = "http://tempuri.org/"

/** One entry of a device folder as GetDevicesFiles lists it: a folder or a file. */
@Serializable
@XmlSerialName("FileInfo", NS, "")
data class FileInfo(
    @XmlElement(true) @XmlSerialName("Id", NS, "") val id: String? = null,
    @XmlElement(true) @XmlSerialName("Name", NS, "") val name: String? = null,
    @XmlElement(true) @XmlSerialName("Path", NS, "") val path: String? = null,
    @XmlElement(true) @XmlSerialName("IsFolder", NS, "") val isFolder: Boolean = false,
    @XmlElement(true) @XmlSerialName("Size", NS, "") val size: String? = null,
    @XmlElement(true) @XmlSerialName("Date", NS, "") val date: String? = null,
) {
    fun toListItem(): ListItem =
        if (isFolder) ListItem.DeviceItem(name) else ListItem.FileItem(id, name, size, date, path)
}
