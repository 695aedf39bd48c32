/*
 * Describes one home section by id, name and image, with its own game list.
 */
package com.dorviria.bestwin.urdao

import java.util.ArrayList

data class HomeList(var id: String, var name: String, var image: String, var gameList: ArrayList<GameItem>)
