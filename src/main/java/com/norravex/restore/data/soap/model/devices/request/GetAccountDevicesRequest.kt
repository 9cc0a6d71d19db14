package com.norravex.restore.data.soap.model.devices.request

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** BackupDataService GetAccountSystems: the devices (systems) backed up to the account. */
@Serializable
@XmlSerialName("GetAccountSystems", "http://tempuri.org/", "")
class GetAccountDevicesRequest(
    @XmlElement(true) @XmlSerialName("UserId", "http://tempuri.org/", "") val userId: String,
    @XmlElement(true) @XmlSerialName("Session", "http://tempuri.org/", "") val session: String,
)
