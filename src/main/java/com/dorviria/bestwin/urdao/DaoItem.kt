package com.dorviria.bestwin.urdao

/**
 * The data item app/touch/view/TouchDataHolder keeps beside its span callbacks; no caller reads
 * a member of it.
 */
class DaoItem
