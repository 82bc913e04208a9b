/*
 * Keeps bookmark folders and their bookmarked items in a local SQLite database named delete.db,
 * reached through one lazily created shared instance. Folders are ordered by a position column.
 * Adding a folder reads the highest-positioned folder, adds an offset to its position, inserts the
 * row, then reads the top folder back as the result. The favorite folder is looked up by name and
 * created on demand through that same path.
 */
package lib.page.core;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

import lib.page.core.util.CLog;

import org.json.JSONObject;

@Deprecated
public class DeletedBookmarkDatabase extends SQLiteOpenHelper {
    /**
     * Shared instance, created on the first getInstance call with the application context.
     */
    public static DeletedBookmarkDatabase instance;
    /**
     * Incremented by every getInstance call.
     */
    public static int openCount = 0;
    /**
     * Schema version handed to the helper; raising it makes SQLiteOpenHelper call onUpgrade on an
     * existing database.
     */
    public static int version = 2;
    /**
     * Added to the last folder's position. With no folders the first one gets 40000, and after a
     * folder at 40000 the next gets 80000.
     */
    public int positionOffset = 40000;

    public DeletedBookmarkDatabase(Context context) {
        super(context, "delete.db", null, version);
    }

    public static synchronized DeletedBookmarkDatabase getInstance() {
        if (instance == null) {
            instance = new DeletedBookmarkDatabase(AppContext.getInstance());
        }
        openCount++;
        return instance;
    }

    public JSONObject addFolder(String folderName) {
        Integer nextPosition = getNextPosition();
        nextPosition += positionOffset;  // Offset so the new folder sorts after the existing ones.

        // The doubled %% survives formatting as %s, so strftime stores the current Unix time in
        // seconds. sqlEscapeString quotes the name and escapes embedded quotes.
        String sql = String.format(Locale.US, "INSERT INTO folders " +
                        "(position, name, count, created_at, updated_at) " +
                        "VALUES (%d,%s, 0, strftime('%%s','now'), strftime('%%s','now'));",
                nextPosition, DatabaseUtils.sqlEscapeString(folderName));
        // The database is closed after the insert. A failure is logged and returns null;
        // otherwise the highest-positioned folder, the new one, is returned.
        try (SQLiteDatabase database = this.getWritableDatabase()) {
            database.execSQL(sql);
        } catch (Exception e) {
            CLog.e("c ==>" + e.getLocalizedMessage());
            return null;
        }
        return getLastFolder();
    }

    public Integer getFavoriteFolderId() {
        String sql = String.format(Locale.US, "SELECT id FROM %s WHERE name = %s",
                "folders",
                DatabaseUtils.sqlEscapeString("favorite")
        );
        JSONObject folder = SqlHelper.queryRow(this, sql);
        if (folder == null) {
            // The favorite folder is created on the first lookup that finds none; null when that
            // fails.
            folder = addFolder("favorite");
        }
        return folder != null ? folder.optInt("id") : null;
    }

    /**
     * Returns the position of the highest-positioned folder, or 0 when there is none; the caller
     * adds the offset.
     */
    public Integer getNextPosition() {
        JSONObject lastFolder = getLastFolder();
        if (lastFolder != null)
            return lastFolder.optInt("position");
        return 0;
    }

    /**
     * The caller owns the returned cursor and must close it. folderId is an int, so only a number
     * is spliced into the query.
     */
    public Cursor getBookmarks(int folderId) {
        return getReadableDatabase().rawQuery("SELECT * FROM item_bookmarks WHERE folder_id = " + folderId + " ORDER BY created_at ASC", null);
    }

    /**
     * Selects the single folder with the largest position, with only its id, position, name and
     * count.
     */
    public JSONObject getLastFolder() {
        return SqlHelper.queryRow(this, String.format(Locale.US, "SELECT %s FROM %s ORDER BY position DESC LIMIT 1",
                "id, position, name, count",
                "folders"
        ));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates both tables and their indexes. A failing statement is logged without rethrowing,
        // and the statements after it are skipped.
        try {
            db.execSQL(String.format(Locale.US, "CREATE TABLE folders " +
                    "(id INTEGER PRIMARY KEY, position INTEGER, name TEXT, count INTEGER, created_at INTEGER, updated_at INTEGER);"));

            db.execSQL(String.format(Locale.US, "CREATE TABLE item_bookmarks " +
                    "(id INTEGER PRIMARY KEY, folder_id INTEGER,word TEXT, position INTEGER, item_id INTEGER, item_type INTEGER, created_at INTEGER);"));

            db.execSQL(String.format(Locale.US, "CREATE INDEX folder_id_on_item_bookmarks            ON item_bookmarks (folder_id);"));
            db.execSQL(String.format(Locale.US, "CREATE INDEX folder_id_position_on_item_bookmarks   ON item_bookmarks (folder_id, position);"));
            db.execSQL(String.format(Locale.US, "CREATE INDEX folder_id_word_on_item_bookmarks       ON item_bookmarks (folder_id, item_id);"));
            db.execSQL(String.format(Locale.US, "CREATE INDEX folder_id_created_at_on_item_bookmarks ON item_bookmarks (folder_id, created_at);"));

            db.execSQL(String.format(Locale.US, "CREATE INDEX position_on_folders ON folders (position);"));

        } catch (Exception e) {
            CLog.e(e.getLocalizedMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
