package lib.page.core

/** An album of the gallery picker: its name, photo count and the uri of its newest photo. */
data class AlbumItem(val name: String, val count: Int, val thumbnail: String?)
