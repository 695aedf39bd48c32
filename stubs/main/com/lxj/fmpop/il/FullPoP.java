// Stand-in for the popup library's full-screen popup (com.lxj.fmpop.il.FullPoP), written from the popups in
// com/dorviria/bestwin/mdialog that extend it: a BBasePop whose content fills the whole window.
package com.lxj.fmpop.il;

import android.content.Context;

import com.lxj.fmpop.myview.BBasePop;

public class FullPoP extends BBasePop {
    public FullPoP(Context context) {
        super(context);
    }

    @Override
    protected boolean fillsWindow() {
        return true;
    }
}
