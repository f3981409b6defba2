/*
 * Adds setValue to PropertyReader's getValue, so an implementation can back a var by delegation.
 */
package app.property

import kotlin.reflect.KProperty

interface PropertyAccessor<in T, V> : PropertyReader<T, V> {
    public override operator fun getValue(thisRef: T, property: KProperty<*>): V

    public operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
