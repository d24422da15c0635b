package ru.mivitra.chatbackgroundselector.domain.data.rest.retrofit

import io.reactivex.Single
import ru.mivitra.chatbackgroundselector.domain.data.models.BacksgroundsDTO
import ru.mivitra.chatbackgroundselector.domain.data.rest.RestProvider
import timber.log.Timber

/**
 * Класс-обертка для работы с RetroFit.
 * Скрывает Ретрофит-объекты (если вдруг потребуется работа с другими методам)
 */
class RetrofitImpl(
   private val restApi: RetrofitApi) : RestProvider {
   /**
    * Получить список имен изображений в формате DTO
    * @return DTO имен бэкграундов
    */
   override fun requestChatBackgroundsNames(): Single<BacksgroundsDTO> {
      Timber.d("requestChatBackgroundsNames()")
      // Returns the Retrofit Single unchanged, so the request runs only on subscription, while the
      // log line above runs at call time.
      return restApi.requestChatBackgroundsNames()
   }
}
