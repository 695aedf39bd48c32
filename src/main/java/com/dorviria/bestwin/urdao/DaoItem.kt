package com.dorviria.bestwin.urdao

/**
 * The data item app/touch/view/TouchDataHolder keeps beside its page events; no caller reads
 * a member of it.
 */
class DaoItem
