/*
 * Creates one shared Retrofit client for VideoService on first use, with a 10 MiB OkHttp disk
 * cache in the app's cache directory. init must be called before getVideoService, because building
 * the client reads the cache and each request reads the stored context and key. Calls pass
 * offlineCache first, which limits them to cached replies while disconnected. Requests that reach
 * the network then get the apikey header and a rewritten Cache-Control that keeps the reply fresh
 * for 60 seconds. A repeated init swaps the key for later requests but leaves the built client on
 * its original cache.
 */
package app.videoapi

import android.content.Context
import app.resources.ApiConfig
import app.resources.NetworkUtils
import com.google.gson.GsonBuilder
import okhttp3.Request
import okhttp3.Cache
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object VideoApiHolder {
    private lateinit var cache: Cache

    /**
     * Set in init; each request asks it whether a network is connected now.
     */
    private lateinit var appContext: Context
    private val isNetworkAvailable get() = NetworkUtils.isNetworkAvailable(appContext)

    /**
     * Read by addApiKey at request time, so it is empty until init runs and reflects the latest
     * init afterwards.
     */
    private var apiKey = ""

    private val retrofitLazy = lazy {
        // The logging interceptor is configured but not added to the client
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

        val okHttpClient = OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor(Interceptor { chain -> addApiKey(chain) })
            .addInterceptor(Interceptor { chain -> offlineCache(chain) })
            .addNetworkInterceptor(Interceptor { chain -> cacheResponse(chain) })
            .build()

        val gson = GsonBuilder().setLenient().create()
        Retrofit.Builder()
            .baseUrl(ApiConfig.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    private val serviceLazy = lazy {
        getRetrofit().create(VideoService::class.java)
    }

    @JvmStatic
    fun init(context: Context, apiKeyValue: String) {
        cache =  Cache(context.cacheDir, 10 * 1024 * 1024L)

        appContext = context.applicationContext

        // Assigning the key after the cache and context is harmless, since none of the three is
        // read until a request runs.
        apiKey = apiKeyValue
    }

    fun getVideoService(): VideoService {
        return serviceLazy.value
    }

    private fun cacheResponse(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        // 60 seconds. Replacing the server's Cache-Control this way makes OkHttp store the reply
        // and reuse it for one minute.
        val cacheControl = (12 * 5).toLong()
        return response.newBuilder().header(
            "Cache-Control",
            "public, max-age=$cacheControl"
        ).removeHeader("Pragma")
            .build()
    }

    // Without a network connection, only cached responses up to 30 days old are served
    private fun offlineCache(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        // The connectivity check runs on every call, so switching between online and offline takes
        // effect from the next request.
        if (!isNetworkAvailable) {
            val maxStale = 60 * 60 * 24 * 30
            request = request.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .removeHeader("Pragma")
                .build()
        }
        return chain.proceed(request)
    }

    private fun addApiKey(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("apikey", apiKey)
                .build()
        )
    }

    private fun getRetrofit(): Retrofit {
        return retrofitLazy.value
    }


}
