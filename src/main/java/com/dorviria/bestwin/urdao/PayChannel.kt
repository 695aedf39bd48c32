/*
 * Describes one payment channel: read-only id, status, timestamps, configuration and weigh, plus a
 * changeable default flag and tag string.
 */
package com.dorviria.bestwin.urdao

/**
 * Only isdefalt and SBestwinTAGS can change after construction, and equals and hashCode still
 * include them.
 */
data class PayChannel(
    val id: Int,
    val status: String,
    val updated_at: String,
    val accept_forsb: String,
    val available_image: String,
    val channel_configuration: String,
    val channel_name: String,
    val created_at: String,
    val deliver_for_another: String,
    val remarks: String,
    val weigh: Int,

    var isdefalt: Boolean,

    var SBestwinTAGS: String
)
