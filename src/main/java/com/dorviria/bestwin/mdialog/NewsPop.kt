/*
 * Shows a full-screen image pop loaded from the image string. Tapping the image, the close icon or
 * the outer area closes it, and the image and close taps first run their own callback.
 */
package com.dorviria.bestwin.mdialog

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout

import com.lxj.fmpop.il.FullPoP
import com.dorviria.bestwin.R

import app.image.load.ImageLoader

class NewsPop(
    context: Context,
    var image: String,
    var onClick: () -> Unit?,
    var closeImage: () -> Unit?,
    var dismissDialog: () -> Unit?
) : FullPoP(context) {

    var sBestwinTAGS: String = ""

    override fun getImplLayoutId(): Int = R.layout.dialog_news

    override fun onCreate() {
        super.onCreate()

        ImageLoader.loadPlain(getContext(), image, findViewById(R.id.imageView))

        findViewById<RelativeLayout>(R.id.out_RelativeLayout).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.close_imageview).setOnClickListener {
            closeImage.invoke()
            dismiss()
        }

        findViewById<ImageView>(R.id.imageView).setOnClickListener {
            onClick.invoke()
            dismiss()
        }
    }

    /**
     * Every dismiss call, including those from the three click handlers, runs dismissDialog first,
     * so it fires after onClick or closeImage.
     */
    override fun dismiss() {
        dismissDialog.invoke()
        super.dismiss()
    }

}
