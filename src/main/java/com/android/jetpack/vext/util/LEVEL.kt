/*
 * Declares five enum constants whose ordinal order runs V, D, I, W, E.
 */
package com.android.jetpack.vext.util

enum class LEVEL {
    V,

    D,

    I,

    W,

    E
}
