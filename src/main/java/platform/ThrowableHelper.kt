/*
 * Adds a suppressed exception through reflection, so the call does nothing where Throwable lacks
 * addSuppressed. It also builds a DefaultImplementation as the Random type.
 */
package platform

import impl.DefaultImplementation
import kotlin.random.Random as Implementation
import java.lang.reflect.Method

internal open class ThrowableHelper {
    // Throwable methods looked up by reflection, or null where the runtime lacks them
    object ReflectionHolder {
        @JvmField
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull {
                // single() throws for any addSuppressed method whose parameter count is not
                // exactly one.
                it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
            }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }

    open fun addSuppressed(
        cause: Throwable,
        exception: Throwable,
    ) {
        ReflectionHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createImplementation(): Implementation = DefaultImplementation()
}
