/*
 * Each getter reads its system property on every call and falls back to a fixed address when the
 * property is unset.
 */
package app.resources

/**
 * Where the app's backend and the Pixabay API are. Each address is a setting, a system property,
 * which runs and tests point at the stand-ins on this machine (stubs/server).
 */
object ApiConfig {
    const val BASE_URL_PROPERTY = "backend.url"

    const val PIXABAY_URL_PROPERTY = "pixabay.url"

    /**
     * Retrofit needs a base URL that ends in a slash, so a property value must end with one too.
     */
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: "http://127.0.0.1:8089/"

    /**
     * GifRepository reads this only once, when its service is first built, so later changes do not
     * reach it.
     */
    const val GIF_URL_PROPERTY = "gif.url"

    /** The GIF search API: the system property "gif.url", else Giphy's. */
    @JvmStatic
    fun getGifBaseUrl(): String = System.getProperty(GIF_URL_PROPERTY) ?: "https://api.giphy.com/"

    /** The Pixabay API: the system property "pixabay.url", else Pixabay itself. */
    @JvmStatic
    fun getPixabayBaseUrl(): String = System.getProperty(PIXABAY_URL_PROPERTY) ?: "https://pixabay.com/"
}
