package app.download.result

import kotlin.jvm.internal.Ref

/**
 * The new address a reparse of a download's page found; null while none.
 */
class ReparseHolder(val urlRef: Ref.ObjectRef<String?>)
