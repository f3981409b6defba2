/*
 * Builds one SerializersModuleImpl from four empty maps and returns that same instance from every
 * getDefaultModule call.
 */
package app.serialization

object DefaultSerializersModuleHolder {
    private val DEFAULT_MODULE: SerializersModuleBase =
        SerializersModuleImpl(
            emptyMap(),
            emptyMap(),
            emptyMap(),
            emptyMap()
        )

    fun getDefaultModule(): SerializersModuleBase {
        return DEFAULT_MODULE
    }
}
