/*
 * Holds the two schedulers and a Service. Service.request gives a Single that runs the GET only
 * when subscribed, so the caller picks the schedulers through subscribeOn and observeOn. A
 * response without a body gives an empty string, and use closes the response.
 */
package org.app.main.task

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * An HTTP GET run on ioScheduler whose body is delivered on mainScheduler.
 */
class RequestTask(val mainScheduler: Scheduler) {
    val ioScheduler: Scheduler = Schedulers.io()
    val service = Service()

    class Service {
        private val client = OkHttpClient()

        fun request(url: String): Single<String> = Single.fromCallable {
            client.newCall(Request.Builder().url(url).build()).execute().use { it.body()?.string() ?: "" }
        }
    }
}
