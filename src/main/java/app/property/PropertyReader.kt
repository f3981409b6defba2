/*
 * Read-only delegate contract that PropertyAccessor extends with setValue.
 */
package app.property

import kotlin.reflect.KProperty

interface PropertyReader<in T, out V> {
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
