/*
 * Read-only delegate contract, where getValue lets an implementation back a val.
 */
package app.property

import kotlin.reflect.KProperty

interface PropertyGetter<in T, out D> {
    public operator fun getValue(thisRef: T, property: KProperty<*>): D
}
