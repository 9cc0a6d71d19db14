package com.norravex.restore.data.soap.model.devices.request

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** BackupDataService GetAccountSystems: the devices that backed up to the account. */
@Serializable
@XmlSerialName("GetAccountSystems", "http://tempuri.org/", "")
data class GetAccountDevicesRequest(
    @XmlElement(true) @XmlSerialName("UserName", "http://tempuri.org/", "") val userId: String,
    @XmlElement(true) @XmlSerialName("Password", "http://tempuri.org/", "") val session: String,
)
