package unnamed

import java.lang.reflect.Constructor

/**
 * Builds a new throwable through the given constructor with the original one as its cause;
 * returns null when that fails.
 */
class ThrowableRecreator(val caseIndex: Int, val constructor: Any) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? {
        // Only indexes 0..3 match a constructor shape; any other index throws before reflection
        // runs.
        if (caseIndex !in 0..3) {
            throw NullPointerException()
        }
        // A reflection failure, or a result that is not a Throwable, gives null instead of
        // throwing.
        return runCatching {
            when (caseIndex) {
                0 -> {
                    (constructor as Constructor<*>).newInstance(e.message, e)
                }
                1 -> {
                    (constructor as Constructor<*>).newInstance(e)
                }
                2 -> {
                    (constructor as Constructor<*>).newInstance(e.message).also { (it as Throwable).initCause(e) }
                }
                else -> {
                    (constructor as Constructor<*>).newInstance().also { (it as Throwable).initCause(e) }
                }
            }
        }.getOrNull() as? Throwable
    }
}
