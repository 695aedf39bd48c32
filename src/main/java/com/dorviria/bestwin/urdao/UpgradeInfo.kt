/*
 * Carries upgrade details: mode, description, version number, upgrade_baoming, APK URL and app
 * name.
 */
package com.dorviria.bestwin.urdao

data class UpgradeInfo (
    var upgrade_mode: Int,
    var upgrade_describe: String,
    var upgrade_versions: Int,
    var upgrade_baoming: String,
    var upgrade_apk_url: String,
    var upgrade_app_name: String
)
