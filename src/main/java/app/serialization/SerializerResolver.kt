package app.serialization

import kotlinx.serialization.KSerializer

/**
 * The private constructor means only classes declared inside this body can subclass it.
 */
public abstract class SerializerResolver private constructor() {
    /**
     * Resolve the actual serializer for the given serializers.
     */
    public abstract fun resolve(serializers: List<out KSerializer<*>>): KSerializer<*>
}
