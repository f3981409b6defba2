package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

/**
 * Serializers by class: contextual ones, the subclasses of each polymorphic base by class and by
 * serial name, and a default for names a base does not know.
 */
internal class SerializersModuleImpl(
    private val class2ContextualSerializer: Map<KClass<*>, KSerializer<*>>,
    private val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    private val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    private val polyBase2DefaultDeserializer: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>
) : SerializersModuleBase() {

    /**
     * The value's exact runtime class is the lookup key, so an instance of an unregistered deeper
     * subclass of a registered one finds nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getSerializerForValue(kClass: KClass<in T>, value: T): SerializationStrategy<T>? {
        // A value that is not an instance of kClass gets null before any lookup.
        if (!kClass.isInstance(value)) return null
        return polyBase2Serializers[kClass]?.get(value::class) as? SerializationStrategy<T>
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getPolymorphic(kClass: KClass<in T>, serializedClassName: String): DeserializationStrategy<out T>? {
        // The serial name is tried first; the base's default deserializer is used only when no
        // subclass has that name.
        val named = polyBase2NamedSerializers[kClass]?.get(serializedClassName) as? KSerializer<out T>
        // When the base class has neither a named entry nor a default, the result is null.
        return named ?: polyBase2DefaultDeserializer[kClass]?.invoke(serializedClassName) as? DeserializationStrategy<out T>
    }

    /**
     * typeArgs play no part in the lookup, so every parameterisation of a class shares one
     * contextual serializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getContextual(kClass: KClass<T>, typeArgs: List<KSerializer<*>>): KSerializer<T>? =
        class2ContextualSerializer[kClass] as? KSerializer<T>
}
