/*
 * Wraps a mutable ArrayList of RechargeAmount entries as one list.
 */
package com.dorviria.bestwin.urdao

data class RechargeStrategies(
        var list: ArrayList<RechargeAmount>
)
