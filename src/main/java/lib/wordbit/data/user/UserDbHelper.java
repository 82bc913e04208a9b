/*
 * Opens the app's SQLite user database, user.db, at schema version 23 and holds one table object
 * for each user table, each built with this helper. On a fresh install onCreate asks every table
 * object in turn to create its table. On an existing file onUpgrade raises the stored version one
 * step at a time, calling the matching upgradeToVersionN method (or updateReviewDates), so each
 * migration sees the schema the earlier steps left. The remaining methods are thin reads and
 * writes: key/value settings go through keyValueTable, and the current item per category is read
 * from or written to category progress storage.
 */
package lib.wordbit.data.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;

import lib.page.core.AppContext;
import lib.page.core.CategoryItems;
import lib.page.core.CategoryProgressTable;
import lib.page.core.Favorite;
import lib.page.core.KeyValueTable;
import lib.page.core.Progress;
import lib.page.core.TableSinceV10;
import lib.page.core.TableSinceV11;
import lib.page.core.TimeUtil;
import lib.page.core.util.CLog;
import lib.wordbit.data.Item;

public class UserDbHelper extends SQLiteOpenHelper {

    /**
     * Holds the shared helper once getInstance has run, and stays null until then.
     */
    public static UserDbHelper instance;

    /**
     * Creates the helper on first call from the application context held by AppContext and returns
     * that same object on later calls. It is synchronized on the class, so two threads making the
     * first call at once still get a single helper.
     */
    public synchronized static UserDbHelper getInstance() {
        if(instance == null){
            instance = new UserDbHelper(AppContext.getContext());
        }
        return instance;
    }

    /**
     * Each table object below is built during instance initialisation, after the SQLiteOpenHelper
     * constructor has run, and is handed this helper. The schema methods receive the
     * SQLiteDatabase passed in by onCreate or onUpgrade instead.
     */
    public LearnLevel learnLevelTable = new LearnLevel(this);
    public Favorite favoriteTable = new Favorite(this);
    public Review reviewTable = new Review(this);
    public Progress progressTable = new Progress(this);
    public Learn learnTable = new Learn(this);
    public TableSinceV10 tableSinceV10 = new TableSinceV10(this);
    public TableSinceV11 tableSinceV11 = new TableSinceV11(this);
    public ReviewModes reviewModesTable = new ReviewModes(this);
    public ReviewItem reviewItemTable = new ReviewItem(this);
    public KeyValueTable keyValueTable = new KeyValueTable(this);
    public CategoryProgressTable categoryProgressTable = new CategoryProgressTable(this);

    /**
     * Uses the default cursor factory (null) and declares version 23. The framework compares 23
     * with the version stored in the file to choose between onCreate and onUpgrade, and
     * onUpgrade's final check expects its chain to end at this same number.
     */
    public UserDbHelper(Context context) {
        super(context, "user.db", null, 23);
    }

    /**
     * Unlike most later steps this has no try/catch, so an exception from createTable propagates
     * out of onUpgrade.
     */
    public final synchronized void upgradeToVersion23(SQLiteDatabase db){
        categoryProgressTable.createTable(db);
    }

    /**
     * Reruns keyValueTable.migrateData. onUpgrade calls this method for the steps to 17, 18, 20,
     * 21 and 22, and any exception is dropped so the chain keeps going.
     */
    public final synchronized void upgradeToVersion17(SQLiteDatabase db){

        try{
            keyValueTable.migrateData(db);
        }catch (Exception e){}
    }

    /**
     * A failure in the version 10 data update is printed and then ignored, so onUpgrade still
     * advances to 11.
     */
    public final synchronized void upgradeToVersion10(SQLiteDatabase db){

        try{
            tableSinceV10.updateDataV10(db);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final synchronized void upgradeToVersion11(SQLiteDatabase db){

        try{
            tableSinceV11.createTable(db);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final synchronized void upgradeToVersion12(SQLiteDatabase db){

        try{
            tableSinceV10.migrateV12(db);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The first step in the chain creates the review table and its indexes for files older than
     * version 2.
     */
    public final synchronized void upgradeToVersion2(SQLiteDatabase db) {
        reviewTable.createTable(db);
        reviewTable.createIndexes(db);
    }

    /**
     * Each call has its own try/catch, so a failing learnTable.migrateV14 does not stop
     * reviewItemTable and reviewModesTable from being created.
     */
    public final synchronized void upgradeToVersion14(SQLiteDatabase db){

        try{
            learnTable.migrateV14(db);
        }catch (Exception e){}

        try{
            reviewItemTable.createTable(db);
        }catch (Exception e){}

        try{
            reviewModesTable.createTable(db);
        }catch (Exception e){}

    }

    /**
     * Serves as the step to version 15. It reads the date rows, computes each row's next date into
     * a list and closes the cursor, and only then writes the date column back row by row. This
     * keeps every update clear of the open cursor.
     */
    public final synchronized void updateReviewDates(SQLiteDatabase db){
        Cursor cursor = reviewModesTable.queryDateRows(db);
        ArrayList<ReviewModes.DateRecord> updates = new ArrayList<>();

        try{
            // Dates are stored as eight-digit yyyyMMdd text. Locale.ENGLISH keeps the digits ASCII
            // whatever the device locale is.
            DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

            // Move each stored review date forward by the interval of its type
            while (cursor.moveToNext()){
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(ReviewModes.DateTable.COLUMNS.getIdColumn()));
                String date = cursor.getString(cursor.getColumnIndexOrThrow(ReviewModes.DateTable.COLUMNS.getDateColumn()));
                int type = cursor.getInt(cursor.getColumnIndexOrThrow(ReviewModes.DateTable.COLUMNS.getTypeColumn()));
                int count = cursor.getInt(cursor.getColumnIndexOrThrow(ReviewModes.DateTable.COLUMNS.getCountColumn()));
                int flag = cursor.getInt(cursor.getColumnIndexOrThrow(ReviewModes.DateTable.COLUMNS.getFlagColumn()));

                // Calendar does the day arithmetic, so month and year boundaries roll over: day 28
                // of a 30-day month plus 7 days gives day 5 of the next month.
                Calendar c = Calendar.getInstance();
                c.setTime(sdf.parse(date));

                // A type that matches none of the three intervals keeps its date, and that
                // unchanged date is still written back below.
                if(type == ReviewModes.intervals.getDaily()){
                    c.add(Calendar.DATE, 1);

                }else if(type == ReviewModes.intervals.getWeekly()){
                    c.add(Calendar.DATE, 7);

                }else if(type == ReviewModes.intervals.getMonthly()){
                    c.add(Calendar.DATE, 30);

                }

                updates.add(new ReviewModes.DateRecord(id, sdf.format(c.getTime()), type, count, flag));
            }

        }catch (IllegalArgumentException e){
            // A missing column or an unparsable date ends the loop at that row. Rows collected
            // before it are still updated below; rows after it are not.
            e.printStackTrace();

        }catch (ParseException e){
            e.printStackTrace();

        }

        cursor.close();

        for(int i=0; i < updates.size(); i++){
            ReviewModes.DateRecord dateRecord = updates.get(i);
            ContentValues cv = new ContentValues();
            cv.put(ReviewModes.DateTable.COLUMNS.getDateColumn(), dateRecord.getDate());
            // Rows are matched by the record's _id. If the cursor was empty or the first row
            // failed, the list is empty and nothing is written.
            db.update("date_review", cv, "_id = ?", new String[]{dateRecord.getId().toString()});
        }
    }

    /**
     * The two calls are independent: if table creation throws, migrateData is still attempted.
     */
    public final synchronized void upgradeToVersion16(SQLiteDatabase db){

        try{
            keyValueTable.createTable(db);
        }catch (Exception e){}

        try{
            keyValueTable.migrateData(db);
        }catch (Exception e){}
    }

    public final synchronized void upgradeToVersion19(SQLiteDatabase db){

        try{
            learnTable.migrateV19(db);
        }catch (Exception e){}

    }

    /**
     * Each migration has its own try/catch, so a failure in favoriteTable's does not skip
     * learnLevelTable's.
     */
    public final synchronized void upgradeToVersion13(SQLiteDatabase db){

        try{
            favoriteTable.migrateV13(db);
        }catch (Exception e){}

        try{
            learnLevelTable.migrateV13(db);
        }catch (Exception e){}
    }

    /**
     * Steps 2 to 9 have no try/catch, so an exception in any of them propagates out of onUpgrade.
     */
    public final synchronized void upgradeToVersion3(SQLiteDatabase db) {
        reviewTable.createIndex(db);
    }

    public final synchronized void upgradeToVersion4(SQLiteDatabase db) {
        progressTable.createTable(db);
    }

    public final synchronized void upgradeToVersion5(SQLiteDatabase db) {
        learnTable.createIndex(db);
        learnTable.migrateV5(db);
    }

    public final synchronized void upgradeToVersion6(SQLiteDatabase db) {
        learnLevelTable.alterTable(db);
        reviewTable.updateData(db);
    }

    public final synchronized void upgradeToVersion7(SQLiteDatabase db) {
        learnTable.migrateV7(db);
    }

    public final synchronized void upgradeToVersion8(SQLiteDatabase db) {
        learnTable.migrateV8(db);
    }

    public final synchronized void upgradeToVersion9(SQLiteDatabase db) {
        learnTable.migrateV9(db);
    }



    public ArrayList<Hashtable<String, String>> getAllRecords() {
        return keyValueTable.getAllRecords();
    }

    public Hashtable<String, String> getRecordByKey(String key) {
        return keyValueTable.getRecordByKey(key);
    }

    /**
     * Returns the stored item for a category. When there is no row for it, it returns the
     * category's default from CategoryItems. If there are several rows, only the first is read.
     */
    public int getCurrentItemId(int categoryId){
        CLog.d("ABELL_MOVE", "getCurrentCategoryItem :: ");

        SQLiteDatabase db = getReadableDatabase();
        // %d with Locale.US formats the int as plain ASCII digits; for example, categoryId 7 gives
        // WHERE category_id=7.
        String sql = String.format(Locale.US, "SELECT * FROM category_progress WHERE category_id=%d;", categoryId);

        CLog.d("ABELL_MOVE", "getCurrentCategoryItem :: " + sql);
        Cursor cursor = db.rawQuery(sql, null);

        if(cursor.getCount() == 0){
            cursor.close();
            int defaultItem = CategoryItems.INSTANCE.getDefaultItemId(categoryId);
            CLog.d("ABELL_MOVE", "getCurrentCategoryItem :: " + defaultItem);
            return defaultItem;
        }

        cursor.moveToFirst();
        int itemId = cursor.getInt(cursor.getColumnIndex("item_id"));
        cursor.close();
        CLog.d("ABELL_MOVE", "getCurrentCategoryItem :: " + itemId);
        return itemId;
    }

    /**
     * The returned cursor is left open, and the caller must close it.
     */
    public Cursor getInfoCursor() {
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(String.format(Locale.US, "SELECT * FROM %s ORDER BY _id ASC", "info"), null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            CLog.d("UserDBHelper onCreate()");
            learnLevelTable.createTable(db);
            favoriteTable.createTable(db);
            reviewTable.createTable(db);
            progressTable.createTable(db);
            learnTable.createTable(db);
            learnTable.createIndex(db);
            tableSinceV10.createTable(db);
            tableSinceV11.createTable(db);
            reviewModesTable.createTable(db);
            reviewItemTable.createTable(db);
            keyValueTable.createTable(db);
            categoryProgressTable.createTable(db);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int version = oldVersion;
        CLog.d("UserDBHelper onUpgrade() : old : " + oldVersion + ", new : " + newVersion);

        if (version < 2) {
            this.upgradeToVersion2(db);
            version = 2;
        }

        if (version < 3) {
            this.upgradeToVersion3(db);
            version = 3;
        }

        if (version < 4) {
            this.upgradeToVersion4(db);
            version = 4;
        }

        if (version < 5) {
            this.upgradeToVersion5(db);
            version = 5;
        }

        if (version < 6) {
            this.upgradeToVersion6(db);
            version = 6;
        }

        if (version < 7) {
            this.upgradeToVersion7(db);
            version = 7;
        }

        if (version < 8) {
            this.upgradeToVersion8(db);
            version = 8;
        }

        if (version < 9) {
            this.upgradeToVersion9(db);
            version = 9;
        }

        if (version < 10) {
            this.upgradeToVersion10(db);
            version = 10;
        }

        if (version < 11) {
            this.upgradeToVersion11(db);
            version = 11;
        }

        if (version < 12) {
            this.upgradeToVersion12(db);
            version = 12;
        }

        if (version < 13) {
            this.upgradeToVersion13(db);
            version = 13;
        }

        if (version < 14) {
            this.upgradeToVersion14(db);
            version = 14;
        }

        if (version < 15) {
            // There is no upgradeToVersion15; the date shift in updateReviewDates is this step.
            this.updateReviewDates(db);
            version = 15;
        }

        if (version < 16) {
            this.upgradeToVersion16(db);
            version = 16;
        }

        if (version < 17) {
            this.upgradeToVersion17(db);
            version = 17;
        }

        if (version < 18) {
            this.upgradeToVersion17(db);
            version = 18;
        }

        if (version < 19) {
            this.upgradeToVersion19(db);
            version = 19;
        }

        if (version < 20) {
            this.upgradeToVersion17(db);
            version = 20;
        }

        if (version < 21) {
            this.upgradeToVersion17(db);
            version = 21;
        }

        if (version < 22) {
            this.upgradeToVersion17(db);
            version = 22;
        }

        if (version < 23) {
            this.upgradeToVersion23(db);
            version = 23;
        }

        // 변경 버전이 마지막 버전과 맞지 않다면 문제
        if (version != newVersion) {
            // The chain always stops at 23, so this throws only when newVersion is not 23.
            throw new IllegalStateException("error upgrading the database to version " + newVersion);
        }
    }

    public void putSetting(String key, String value) {
        keyValueTable.putSetting(key, value);
    }

    public void putPreference(String key, String value) {
        keyValueTable.putPreference(key, value);
    }

    /**
     * Writes the item's category, id, content and current time to categoryProgressTable only when
     * progress saving or syncing is enabled in UserSettings.current. Otherwise the call does
     * nothing.
     */
    public void updateProgress(Item item) {
        UserSettings settings = UserSettings.current;

        if(settings.isProgressSaveEnabled() || settings.isProgressSyncEnabled()){
            CLog.d("ABELL_UPDATE_PROGRESS", "UPDATE_PROGRESS!! -> " + item.getItemId());

            String updateTime = TimeUtil.INSTANCE.getCurrentTime();

            categoryProgressTable.updateProgress(item.getCategoryId(), item.getItemId(),
                    item.getContent(), updateTime);
        }
    }
}
