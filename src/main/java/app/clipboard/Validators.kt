/*
 * These top-level checks return false for null input and otherwise match the whole string against
 * a pattern.
 */
package app.clipboard

import java.util.regex.Pattern

fun isEmailFormat(userId: String?): Boolean {
    return userId?.matches(Regex("\\w{1,}[@][a-z0-9]{1,}[.]\\p{Lower}{1,}")) == true
}

fun isPhoneNumber(userId: String?): Boolean {
    // Accepts exactly eleven digits that begin with 1.
    return userId?.matches(Regex("[1][0-9]{10,10}")) == true
}

//验证Email格式
fun isValidEmail(email: String?): Boolean {
    if (email == null) return false
    val pattern =
        Pattern.compile("^[a-zA-Z0-9]+([-_.|][a-zA-Z0-9]+)*@([a-zA-Z0-9]+[-.])+([A-Za-z]{2,6})\$")
    val matcher = pattern.matcher(email)
    return matcher.matches()
}
