package app.touch.span

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.annotation.ColorInt

fun highlightText(
    text: String,
    @ColorInt color: Int,
    highlight: Array<String>,
    onClick: (View) -> Unit): SpannableString? {
    val content = SpannableString(text)
    for (str in highlight) {
        // An empty string would match at every index without moving on.
        if (str.isEmpty()) continue
        // The search is case-sensitive and matches never overlap, so "aa" in "aaa" is marked only
        // at 0.
        var index = 0
        var start = -1
        // Each match is searched after the end of the previous one
        while (text.indexOf(str, index, false).also { start = it } > -1) {
            index = start + str.length
            // Each match gets its own span instance.
            content.setSpan(HighlightClickableSpan(color, onClick), start, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    return content
}
