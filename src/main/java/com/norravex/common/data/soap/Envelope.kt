package com.norravex.common.data.soap

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** Namespace of the SOAP 1.1 envelope that every call is wrapped in. */
const val SOAP_ENVELOPE_NS = "http://schemas.xmlsoap.org/soap/envelope/"

/**
 * A SOAP 1.1 message: `soap:Envelope` holding `soap:Body`, which holds [data] as the one element
 * named by its own type (for example `GetAccountInfo`).
 */
@Serializable
@XmlSerialName("Envelope", SOAP_ENVELOPE_NS, "soap")
class Envelope<T> private constructor(
    @XmlElement(true) private val body: Body<T>,
) {
    /**
     * Callers build an envelope from the payload alone, so the soap:Body level never shows outside
     * this class.
     */
    constructor(data: T) : this(Body(data))

    val data: T get() = body.data

    /**
     * Body must be serializable itself so that data is nested one level down inside soap:Body.
     */
    @Serializable
    @XmlSerialName("Body", SOAP_ENVELOPE_NS, "soap")
    private class Body<T>(@XmlElement(true) val data: T)
}
