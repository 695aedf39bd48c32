// Stand-in for EasyFloat's side pattern (com.lzf.easyfloat.enums.SidePattern), written from MSGHomeAc:
// the side of its border a dragged float settles on when let go.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RIGHT
}
