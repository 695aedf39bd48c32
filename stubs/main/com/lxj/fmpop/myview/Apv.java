// Stand-in for the popup library's attach popup (com.lxj.fmpop.myview.Apv), written from
// com/dorviria/bestwin/mdialog/CustomAttachPopup.kt: no caller names a view to attach it to, so its
// content sits in the middle of the window like any BBasePop.
package com.lxj.fmpop.myview;

import android.content.Context;

public class Apv extends BBasePop {
    public Apv(Context context) {
        super(context);
    }
}
