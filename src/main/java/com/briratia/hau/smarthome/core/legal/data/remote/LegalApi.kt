/*
 * Retrofit declarations for the legal-document endpoints: two GETs return lists of raw document
 * models for a language and country code, and a PUT marks one document type as accepted.
 */
package com.briratia.hau.smarthome.core.legal.data.remote

import com.briratia.hau.smarthome.core.legal.data.remote.model.LegalResponseDataModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface LegalApi {

    @GET("user/legal/{language}/{countryCode}")
    fun getLegalDocuments(
        @Path(value = "language") language: String,
        @Path(value = "countryCode") countryCode: String
    ): Single<List<LegalResponseDataModel>>

    /**
     * Takes the same path parameters as getLegalDocuments and returns the same raw model.
     */
    @GET("user/legaltoapprove/{language}/{countryCode}")
    fun getLegalDocumentsToApprove(
        @Path(value = "language") language: String,
        @Path(value = "countryCode") countryCode: String
    ): Single<List<LegalResponseDataModel>>

    /**
     * The type segment is a plain string, and the call completes or errors with no body.
     */
    @PUT("user/legal/{language}/{countryCode}/{type}/accept")
    fun approveLegalDocument(
        @Path(value = "language") language: String,
        @Path(value = "countryCode") countryCode: String,
        @Path(value = "type") type: String
    ): Completable

}
