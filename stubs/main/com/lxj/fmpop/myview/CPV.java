// Stand-in for the popup library's centre popup (com.lxj.fmpop.myview.CPV), written from
// com/dorviria/bestwin/mdialog/GoBackPop.kt: a BBasePop whose content sits in the middle of the window.
package com.lxj.fmpop.myview;

import android.content.Context;

public class CPV extends BBasePop {
    public CPV(Context context) {
        super(context);
    }
}
