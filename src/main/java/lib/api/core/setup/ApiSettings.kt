package lib.api.core.setup

/**
 * The settings UDApp hands to ApiInitializer at start.
 */
object ApiSettings
