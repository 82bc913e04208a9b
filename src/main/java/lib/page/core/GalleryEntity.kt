package lib.page.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A picture of the device's gallery (MediaStore's id, uri, album and time added). */
@Entity(tableName = "gallery")
data class GalleryEntity(
    @PrimaryKey val id: Long,
    val uri: String,
    val bucketId: Long,
    val dateAdded: Long,
)
