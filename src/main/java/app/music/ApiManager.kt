/*
 * Builds one lazily created Retrofit client with a disk cache and hands out MusicService and
 * ChargeService made from it. init must run before service or chargeService is first read, because
 * building the client reads the lateinit cache, and isConnected reads the stored context on each
 * request. Each call passes the offline interceptor first. Only calls that go to the network then
 * pass the interceptors that add the apikey header and rewrite the response's caching headers
 * before the cache stores it.
 */
package app.music

import android.content.Context
import app.resources.ApiConfig
import app.resources.NetworkUtils
import chargelist.ChargeService
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiManager {
    private val retrofit: Retrofit by lazy {
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)

        // Lets responses be cached for 60 seconds
        val networkInterceptor = Interceptor { chain ->
            chain.proceed(chain.request()).newBuilder()
                .header(
                    "Cache-Control",
                    "public, max-age=" + 60
                )
                .removeHeader("Pragma")
                .build()
        }

        // Without a connection, answer from the cache with entries up to 30 days old
        val offlineInterceptor = Interceptor { chain ->
            val request = chain.request()
            // isConnected asks the context stored by init, for each request.
            chain.proceed(
                if (!isConnected) {
                    request.newBuilder()
                        .header(
                            "Cache-Control",
                            "public, only-if-cached, max-stale=" + 2592000
                        )
                        .removeHeader("Pragma")
                        .build()
                } else {
                    request
                }
            )
        }

        // As a network interceptor it runs only for calls that reach the server and reads apiKey
        // at that moment, so answers served from the cache never pass through it.
        val apiKeyInterceptor = Interceptor { chain ->
            val request: Request = chain.request().newBuilder()
                .addHeader("apikey", apiKey)
                .build()
            chain.proceed(request)
        }

        // Application interceptors run before the cache and network interceptors after it, each
        // kind in the order added here.
        val client = OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor(apiKeyInterceptor)
            .addInterceptor(offlineInterceptor)
            .addNetworkInterceptor(networkInterceptor)
            .build()

        val converter = GsonBuilder().setLenient().create()

        Retrofit.Builder()
            .baseUrl(ApiConfig.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(converter))
            .client(client)
            .build()
    }
    val service: MusicService by lazy { retrofit.create(MusicService::class.java) }
    val chargeService: ChargeService by lazy { retrofit.create(ChargeService::class.java) }
    private lateinit var cache: Cache
    private lateinit var appContext: Context
    private val isConnected: Boolean get() = NetworkUtils.isNetworkAvailable(appContext)
    private var apiKey: String = ""

    @JvmStatic
    fun init(context: Context, apiKeyValue: String) {
        apiKey = apiKeyValue
        // 10 * 1024 * 1024 = 10,485,760 bytes under the app's cache directory; a client that is
        // already built keeps the cache it was built with, even if init runs again.
        cache = Cache(context.cacheDir, (10 * 1024 * 1024).toLong())
        appContext = context.applicationContext
    }
}
