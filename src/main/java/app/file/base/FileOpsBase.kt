package app.file.base

import app.support.base.data.model.TypedBase

/**
 * Declares no members of its own; everything comes from TypedBase.
 */
class FileOpsBase<T> : TypedBase<T>()
