/*
 * Retrofit GET of the relative path json.json against the base URL; Gson parses the body into
 * BacksgroundsDTO, emitted once by a Single.
 */
package ru.mivitra.chatbackgroundselector.domain.data.rest.retrofit

import io.reactivex.Single
import retrofit2.http.GET
import ru.mivitra.chatbackgroundselector.domain.data.models.BacksgroundsDTO

interface RetrofitApi {
    @GET(METHOD_CHAT_BACKGROUNDS_NAMES)
    fun requestChatBackgroundsNames(): Single<BacksgroundsDTO>

    companion object {

        private const val METHOD_CHAT_BACKGROUNDS_NAMES = "json.json"
    }
}
