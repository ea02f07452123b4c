package io.fenbelor.sdk.network

import com.google.gson.JsonObject
import io.fenbelor.sdk.models.request.HandleDeeplinkRequest
import io.fenbelor.sdk.models.response.AttributionData
import io.fenbelor.sdk.models.response.DeeplinkData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The backend's routes: one a request kind of FenbeLorWorkRequest, and the two that answer with data.
 */
interface ApiService {
    @POST("v1/{route}")
    suspend fun send(@Path("route") route: String, @Body body: Any): Response<JsonObject>

    @POST("v1/attribution_data")
    suspend fun getAttributionData(@Body body: Map<String, String>): Response<AttributionData>

    @POST("v1/handle_deeplink")
    suspend fun handleDeeplink(@Body body: HandleDeeplinkRequest): Response<DeeplinkData>
}
