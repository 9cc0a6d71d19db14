package com.norravex.common.data.soap.model

import com.norravex.common.data.soap.enum_.SoapAuthenticateResult
import kotlinx.serialization.KSerializer
import soapserializers.SoapAuthenticateResultSerializer

// The Java serializer of SoapAuthenticateResult, as an object the Kotlin models can name in
// @Serializable(with = ...).

internal object SoapAuthenticateResultKSerializer :
    KSerializer<SoapAuthenticateResult> by SoapAuthenticateResultSerializer.INSTANCE
