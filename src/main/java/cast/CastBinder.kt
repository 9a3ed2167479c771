package cast

import androidx.lifecycle.Lifecycle

/** Binds a cast button of type [T] to a screen's lifecycle. */
interface CastBinder<T> {
    fun bind(icon: T, lifecycleOwner: Lifecycle)
}
