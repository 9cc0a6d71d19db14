package com.norravex.common.data.soap

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlNamespaceDeclSpec
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The SOAP 1.1 envelope as `soapenv:Envelope`, declaring the `tem` prefix (http://tempuri.org/) that
 * the getenckey request writes into its element names.
 */
@Serializable
@XmlSerialName("Envelope", SOAP_ENVELOPE_NS, "soapenv")
@XmlNamespaceDeclSpec("tem=http://tempuri.org/")
class EnvelopeEnv<T> private constructor(
    @XmlElement(true) private val body: Body<T>,
) {
    /**
     * Same layout as Envelope; only the written prefix differs, since both use SOAP_ENVELOPE_NS.
     */
    constructor(data: T) : this(Body(data))

    val data: T get() = body.data

    /**
     * Body takes the soapenv prefix too, so the envelope and its body match.
     */
    @Serializable
    @XmlSerialName("Body", SOAP_ENVELOPE_NS, "soapenv")
    private class Body<T>(@XmlElement(true) val data: T)
}
