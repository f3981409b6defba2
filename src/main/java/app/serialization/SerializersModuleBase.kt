/*
 * Sealed lookup contract for serializers. Lookups can go by runtime value for serialization, by
 * serialized class name for polymorphic deserialization, or by class plus type-argument
 * serializers for contextual use. Each lookup may return null.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

sealed class SerializersModuleBase {

    abstract fun <T : Any> getSerializerForValue(
        kClass: KClass<in T>,
        value: T
    ): SerializationStrategy<T>?

    abstract fun <T : Any> getPolymorphic(
        kClass: KClass<in T>,
        serializedClassName: String
    ): DeserializationStrategy<out T>?

    abstract fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgs: List<KSerializer<*>> = emptyList()
    ): KSerializer<T>?
}
