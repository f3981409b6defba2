package app.videoapi

import android.content.Context
import app.resources.ApiConfig
import app.resources.NetworkUtils
import ve.g_2
import vk.b0_2
import vk.c_2
import vk.d0_2
import vk.w_2
import vk.z_2
import wl.v_2

object VideoApiHolder {
    /**
     * Set in init. The client reads it when first built, so init must run before the first
     * getVideoService call or this lateinit read throws.
     */
    private lateinit var myCache: c_2

    /**
     * Read once in init, and every later request uses that value.
     */
    private var isNetworkAvailable = false

    /**
     * Read on each request, not captured when the client is built.
     */
    private var apiKey = ""

    private val retrofitLazy = lazy {
        // The logging interceptor is configured but not added to the client
        jl.a_2().d(jl.a_2.a_3.BODY)

        val okHttpClient = z_2.a_2()
            .d(myCache)
            .b(w_2 { chain -> addApiKey(chain) })
            .a(w_2 { chain -> offlineCache(chain) })
            .b(w_2 { chain -> cacheResponse(chain) })
            .c()

        val gson = g_2().c().b()
        v_2.b_2()
            .b(ApiConfig.getBaseUrl())
            .a(xl.a_2.g(gson))
            .f(okHttpClient)
            .d()
    }

    private val serviceLazy = lazy {
        getRetrofit().b(VideoService::class.java)
    }

    @JvmStatic
    fun init(c: Context, apiKeyValue: String) {
        // The cache is limited to 10 * 1024 * 1024 = 10,485,760 bytes.
        myCache =  c_2(c.cacheDir, 10 * 1024 * 1024L)

        isNetworkAvailable = NetworkUtils.isNetworkAvailable(c)

        apiKey = apiKeyValue
    }

    fun getVideoService(): VideoService {
        return serviceLazy.value
    }

    private fun cacheResponse(chain: w_2.a_2): d0_2 {
        val response: d0_2 = chain.a(chain.request())
        // 12 * 5 = 60 seconds.
        val cacheControl = (12 * 5).toLong()
        return response.u().k(
            "Cache-Control",
            "public, max-age=$cacheControl"
        ).s("Pragma")
            .c()
    }

    // Without a network connection, only cached responses up to 30 days old are served
    private fun offlineCache(chain: w_2.a_2): d0_2 {
        var request: b0_2 = chain.request()
        if (!isNetworkAvailable) {
            // 60 * 60 * 24 * 30 = 2,592,000 seconds.
            val maxStale = 60 * 60 * 24 * 30
            request = request.i()
                .f("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .j("Pragma")
                .b()
        }
        return chain.a(request)
    }

    private fun addApiKey(chain: w_2.a_2): d0_2 {
        return chain.a(
            chain.request().i()
                .a("apikey", apiKey)
                .b()
        )
    }

    private fun getRetrofit(): v_2 {
        return retrofitLazy.value
    }


}
