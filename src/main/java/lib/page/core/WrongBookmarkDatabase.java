/*
 * SQLite helper for the database file wrong.db, at schema version 2, with a folders table and an
 * item_bookmarks table. getInstance lazily creates one shared helper from the application context.
 * Each construction reloads ownerId from settings and rewrites the item_id of the seed bookmark
 * row with id 0 when it differs from that owner. onCreate seeds a favorite folder and that
 * bookmark row, and onUpgrade adds the row to databases from version 1. Folder positions come from
 * the highest existing position plus positionOffset, and getFavoriteFolderId creates the favorite
 * folder on demand.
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
public class WrongBookmarkDatabase extends SQLiteOpenHelper {
    /**
     * instanceCount only counts calls to getInstance; the shared instance stays as it is.
     */
    public static WrongBookmarkDatabase instance;
    public static int instanceCount = 0;
    /**
     * Passed to SQLiteOpenHelper; databases stored at a lower version are sent through onUpgrade.
     */
    public static int version = 2;
    /**
     * Static and reassigned by every constructor call; onCreate and onUpgrade read it to set the
     * seed row's item_id.
     */
    public static int ownerId = -1;
    public int positionOffset = 40000;

    /**
     * Synchronized so that two threads calling at once cannot each create a helper.
     */
    public static synchronized WrongBookmarkDatabase getInstance() {
        if (instance == null) {
            instance = new WrongBookmarkDatabase(AppContext.get());
        }
        instanceCount++;
        return instance;
    }

    public WrongBookmarkDatabase(Context context) {
        super(context, "wrong.db", null, version);
        // Assigned before any database work in this constructor, because onCreate and onUpgrade
        // need the current value.
        ownerId = AppManager.instance.getSettings().getOwnerId();
        try {
            // Any exception from this check or the update is only printed, and construction still
            // completes.
            JSONObject item = SqlHelper.queryOne(this, String.format(Locale.US, "SELECT id, item_id FROM %s WHERE id = %d", "item_bookmarks", 0));
            int itemId = item.optInt("item_id");
            if (itemId != ownerId) {
                SqlHelper.execute(this, String.format(Locale.US, "UPDATE %s SET item_id = %d WHERE id = %d", "item_bookmarks", ownerId, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JSONObject createFolder(String name) {
        // getNextPosition returns the current highest position without adding to it, so after the
        // favorite folder at 40000 the next folder gets 80000 and then 120000. The %%s below
        // become %s after String.format, which is what strftime receives.
        Integer position = getNextPosition();
        // the folder name is passed as a bind argument
        String query = String.format(Locale.US, "INSERT INTO folders (position, name, count, created_at, updated_at) VALUES (%d,?, 0, strftime('%%s','now'), strftime('%%s','now'));", position + positionOffset);
        // try-with-resources closes the writable database after the insert; any failure is logged
        // and null is returned.
        try {
            try (SQLiteDatabase sqLiteDatabase = getWritableDatabase()) {
                sqLiteDatabase.execSQL(query, new Object[]{name});
            }
        } catch (Exception e) {
            CLog.e("c ==>" + e.getLocalizedMessage());
            return null;
        }
        // This is the folder with the highest position, which is the new one as the insert
        // succeeded.
        return getLastFolder();
    }

    public Integer getFavoriteFolderId() {
        // sqlEscapeString turns the name into a quoted SQL string literal.
        String query = String.format(Locale.US, "SELECT id FROM %s WHERE name = %s", "folders", DatabaseUtils.sqlEscapeString("favorite"));
        JSONObject item = SqlHelper.queryOne(this, query);
        // The favorite folder is created on demand when no folder has that name; null when that
        // fails.
        if (item == null) {
            item = createFolder("favorite");
        }
        // optInt gives 0 if the row has no id; null is returned only when creating the folder
        // failed.
        return item != null ? item.optInt("id") : null;
    }

    /**
     * With no folders this returns 0, so the first folder is placed at positionOffset.
     */
    public Integer getNextPosition() {
        JSONObject lastFolder = this.getLastFolder();
        if (lastFolder != null) {
            return lastFolder.optInt("position");
        }
        return 0;
    }

    /**
     * Returns the open cursor, with the oldest bookmark first; closing it is up to the caller.
     * folderId is an int, so the concatenation can add only digits.
     */
    public Cursor queryBookmarks(int folderId) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT * FROM item_bookmarks WHERE folder_id = " + folderId + " ORDER BY created_at ASC", null);
    }

    public JSONObject getLastFolder() {
        // The row with the highest position, and only the columns listed in the string.
        return SqlHelper.queryOne(this, String.format(Locale.US, "SELECT %s FROM folders ORDER BY position DESC LIMIT 1", "id, position, name, count"));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(String.format(Locale.US, "" +
                    "CREATE TABLE folders (" +
                    "id INTEGER PRIMARY KEY, " +
                    "position INTEGER, name TEXT, count INTEGER, created_at INTEGER, updated_at INTEGER);"));

            db.execSQL(String.format(Locale.US, "" +
                    "CREATE TABLE item_bookmarks (id INTEGER PRIMARY KEY, folder_id INTEGER,word TEXT, position INTEGER, item_id INTEGER, item_type INTEGER, created_at INTEGER);"));

            db.execSQL(String.format(Locale.US, "" +
                    "CREATE INDEX folder_id_on_item_bookmarks            ON item_bookmarks (folder_id);"));

            db.execSQL(String.format(Locale.US, "" +
                    "CREATE INDEX folder_id_position_on_item_bookmarks   ON item_bookmarks (folder_id, position);"));

            db.execSQL(String.format(Locale.US, "" +
                    "CREATE INDEX folder_id_word_on_item_bookmarks       ON item_bookmarks (folder_id, item_id);"));

            db.execSQL(String.format(Locale.US, "" +
                    "CREATE INDEX folder_id_created_at_on_item_bookmarks ON item_bookmarks (folder_id, created_at);"));

            db.execSQL(String.format(Locale.US, "" +
                    "CREATE INDEX position_on_folders ON folders (position);"));
            // The first row of an empty table with an INTEGER PRIMARY KEY gets id 1, which is why
            // the seed bookmark below uses folder_id 1.
            db.execSQL("" +
                    "INSERT INTO folders (position, name, count, created_at, updated_at) VALUES (?,?, 0, strftime('%s','now'), strftime('%s','now'));", new Object[]{positionOffset, "favorite"});
            db.execSQL("" +
                    "INSERT INTO item_bookmarks (id , folder_id, word, position, item_id, item_type, created_at) VALUES (?,?,?,?,?,?, strftime('%s','now'));", new Object[]{0, 1, "Favorite", 0, ownerId, 1});
        } catch (Exception e) {
            CLog.e(e.getLocalizedMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version 1 database gets the seed bookmark with id 0 in folder 1, and then folder 1's
        // count is recomputed from its rows; three existing bookmarks there give a count of 4.
        if (oldVersion < 2) {
            // add first item
            db.execSQL(
                    "INSERT INTO item_bookmarks " +
                            "(id , folder_id, word, position, item_id, item_type, created_at) " +
                            "VALUES " +
                            "(?,?,?,?,?,?, strftime('%s','now'));",
                    new Object[]{0, 1, "favorite", 0, ownerId, 1}
            );

            // update count
            db.execSQL(String.format(Locale.US,
                    "UPDATE folders SET count = (SELECT count(*) AS count FROM item_bookmarks WHERE folder_id = 1) WHERE id = 1;"));
        }
    }

}
