package com.norravex.common.data.soap

import retrofit2.Retrofit

/** The Retrofit that the SOAP APIs are created from. */
class SoapRetrofitHolder(@JvmField val retrofit: Retrofit)
