package app.util.function

import ej.g_2
import f1.d_2.b_2
import qj.a_2
import rj.m_2

// Wraps a boolean-returning function as a b_2 callback.
class BooleanFunctionAdapter(
    private val function: a_2<Boolean>
) : b_2, m_2 {
    override fun a(): Boolean {
        return function.invoke()
    }

    override fun b(): g_2<*> {
        return function
    }

    /**
     * Equality and hashCode both go only by the wrapped function, so two adapters around one
     * function are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        return other is b_2 && other is m_2 &&
                b() == other.b()
    }

    override fun hashCode(): Int {
        return b().hashCode()
    }
}
