/*
 * Fetches the choices of one kind from the server and maps each to a plain picker item. A choice
 * marked top becomes alwaysShown.
 */
package org.melvorix.personal.impl.data

import network.ServiceGenerator
import pickermodel.PickerItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class ChoiceResponse(val id: Int, val name: String, val top: Boolean)

interface GeoService {
    /**
     * kind fills the path segment; Retrofit leaves the parentId query out when it is null.
     */
    @GET("personal/choices/{kind}")
    suspend fun choices(@Path("kind") kind: String, @Query("parentId") parentId: Int?): List<ChoiceResponse>
}

/** The documents the profile's picker offers (its places come from the GeoInteractor). */
class GeoRepository(serviceGenerator: ServiceGenerator) {
    /**
     * Created on first use, so building the repository does not create the service.
     */
    private val service by lazy { serviceGenerator.getService(GeoService::class) }

    /** [kind] is documents; [parentId] the country they belong to. */
    suspend fun choices(kind: String, parentId: Int?): List<PickerItem> =
        service.choices(kind, parentId).map { PickerItem.Plain(it.id, it.name, alwaysShown = it.top) }
}
