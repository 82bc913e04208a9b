/*
 * Room DAO that inserts gallery rows and skips any row that conflicts with an existing key.
 */
package lib.page.core

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface GalleryDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(gallery : List<GalleryEntity>)

    /**
     * Returns the new row id, or -1 when IGNORE skips the row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(gallery : GalleryEntity) : Long
}
