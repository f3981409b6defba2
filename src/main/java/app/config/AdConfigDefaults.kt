/*
 * Builds a local map of default ad and rating settings and reads each setting back from
 * RemoteConfigHelper under the same keys. getDefaults fills the map once and caches it. When that
 * map is given to RemoteConfigHelper.init as localVals, it becomes the remote config defaults, so
 * each getter returns the value listed here until a fetched value is activated.
 */
package app.config

object AdConfigDefaults {

    /**
     * Null until the first getDefaults call fills it; every later call returns that same map
     * instance.
     */
    private var defaults: HashMap<String, Any>? = null

    @JvmStatic
    fun getDefaults(): HashMap<String, Any> {
        // Built only on the first call; the !! on the return relies on this branch having assigned
        // defaults.
        if (defaults == null) {
            val defaultMap = HashMap<String, Any>()
            // Keys must match the strings the getters below pass in; a getter whose key is absent
            // here and unfetched gets remote config's static default of false, 0 or an empty
            // string.
            defaultMap["city_show_consent"] =false
            defaultMap["city_static_with_inters"] = true
            // Stored as an Int, but getInterstitialFrequency reads it through getLong and toInt,
            // so 3 comes back as 3.
            defaultMap["city_inters_freq"] = 3
            defaultMap["city_rate_freq"] = 4
            defaultMap["city_rate_in_app"] = true
            // The ID getters return these literal strings until a fetched value for the same key
            // is activated.
            defaultMap["city_native_max_id"] = "YOUR_NATIVE_MAX_AD_UNIT_ID"
            defaultMap["city_native_medium_id"] = "YOUR_NATIVE_MEDIUM_AD_UNIT_ID"
            defaultMap["city_native_default_id"] = "YOUR_NATIVE_DEFAULT_AD_UNIT_ID"
            defaultMap["city_banner_id"] = "YOUR_BANNER_AD_UNIT_ID"
            defaultMap["city_inters_max_id"] = "YOUR_INTERSTITIAL_MAX_AD_UNIT_ID"
            defaultMap["city_inters_medium_id"] = "YOUR_INTERSTITIAL_MEDIUM_AD_UNIT_ID"
            defaultMap["city_inters_default_id"] = "YOUR_INTERSTITIAL_DEFAULT_AD_UNIT_ID"
            defaultMap["city_open_ad_max_id"] = "YOUR_OPEN_AD_MAX_AD_UNIT_ID"
            defaultMap["city_open_ad_medium_id"] = "YOUR_OPEN_AD_MEDIUM_AD_UNIT_ID"
            defaultMap["city_open_ad_default_id"] = "YOUR_OPEN_AD_DEFAULT_AD_UNIT_ID"
            defaults = defaultMap
        }
        return defaults!!
    }

    /**
     * Each getter calls through to RemoteConfigHelper every time, with no local copy, so it
     * reflects whichever values are active at that moment.
     */
    fun isShowConsent(): Boolean {
        return RemoteConfigHelper.getBoolean("city_show_consent")
    }

    fun isStaticWithInters(): Boolean {
        return RemoteConfigHelper.getBoolean("city_static_with_inters")
    }

    fun getInterstitialFrequency(): Int {
        return RemoteConfigHelper.getInt("city_inters_freq")
    }

    fun getRateFrequency(): Int {
        return RemoteConfigHelper.getInt("city_rate_freq")
    }

    fun isRateInApp(): Boolean {
        return RemoteConfigHelper.getBoolean("city_rate_in_app")
    }

    fun getNativeMaxId(): String {
        return RemoteConfigHelper.getString2("city_native_max_id")
    }

    fun getNativeMediumId(): String {
        return RemoteConfigHelper.getString2("city_native_medium_id")
    }

    fun getNativeDefaultId(): String {
        return RemoteConfigHelper.getString2("city_native_default_id")
    }

    fun getBannerId(): String {
        return RemoteConfigHelper.getString2("city_banner_id")
    }

    fun getInterstitialMaxId(): String {
        return RemoteConfigHelper.getString2("city_inters_max_id")
    }

    fun getInterstitialMediumId(): String {
        return RemoteConfigHelper.getString2("city_inters_medium_id")
    }

    fun getInterstitialDefaultId(): String {
        return RemoteConfigHelper.getString2("city_inters_default_id")
    }

    fun getOpenAdMaxId(): String {
        return RemoteConfigHelper.getString2("city_open_ad_max_id")
    }

    fun getOpenAdMediumId(): String {
        return RemoteConfigHelper.getString2("city_open_ad_medium_id")
    }

    fun getOpenAdDefaultId(): String {
        return RemoteConfigHelper.getString2("city_open_ad_default_id")
    }


}
