/*
 * Assigns each entry kind a fixed integer code that differs from its declaration position.
 */
package com.dorviria.bestwin.urdao

/**
 * Compare or persist by type, not ordinal: H5TIME has ordinal 0 but type 5.
 */
enum class EntryType(val type:Int){
    H5TIME(5),
    GOHOME(6),
    GAME(1),
    H5(2),
    APP(3),
    PLAYTIME(4),
    TIPGAME(7)
}
