package com.norravex.common.data.soap

import nl.adaptivity.xmlutil.serialization.XML

/** The XML format of the SOAP bodies, as di.XmlSerializerFactory configures it. */
class SoapXmlHolder(@JvmField val xml: XML)
