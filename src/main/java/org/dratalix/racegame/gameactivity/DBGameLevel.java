/*
 * Opens, and on first use creates, the local SQLite database that records chapter and level pairs,
 * one row per insert. The helper creates the levels table on first open; insertRecordLevel writes
 * through a database the caller passes in, while the two query methods open their own readable
 * database.
 */
package org.dratalix.racegame.gameactivity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.MessageFormat;

import org.dratalix.framework.DBGameLevelTable;

public class DBGameLevel extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "FantasyRacing.db";
    private static final int SCHEMA_VERSION = 1;

    public DBGameLevel(Context context) {
        super(context, DATABASE_NAME, null, SCHEMA_VERSION);
    }

    /**
     * Builds the CREATE statement by MessageFormat substitution of four String names into {0} to
     * {3}; a failure is logged and swallowed, so no exception reaches the caller.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //DATABASE BUILD
        //TABLE DB
        final String create_query =
                "CREATE TABLE {0} ({1} INTEGER PRIMARY KEY AUTOINCREMENT, {2} INTEGER NOT NULL, {3} INTEGER NOT NULL);";
        try {
            db.execSQL(MessageFormat.format(create_query, DBGameLevelTable.TABLE_NAME, DBGameLevelTable._ID, DBGameLevelTable.CHAPTER_CODE, DBGameLevelTable.LEVEL_CODE));
        } catch (Exception e) {
            Log.e("Java_DB", "ERRORE, DATABASE NON CREATO");
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void insertRecordLevel(SQLiteDatabase db, int chaptercode, int levelcode) {
        ContentValues v = new ContentValues();
        //Insert record
        v.put(DBGameLevelTable.CHAPTER_CODE, chaptercode);
        v.put(DBGameLevelTable.LEVEL_CODE, levelcode);
        // No uniqueness constraint exists on chapter and level, so inserting the same pair twice
        // stores two rows; existsRecordLevel checks a pair beforehand.
        db.insert(DBGameLevelTable.TABLE_NAME, null, v);
    }

    public Cursor getLastRecordLevel(int chaptercode) {

        // Rows are ordered by level_code ascending, so the chapter's highest level is the last
        // row; the caller owns the returned cursor and must close it.
        return this.getReadableDatabase().query(DBGameLevelTable.TABLE_NAME, DBGameLevelTable.COLUMNS, "chapter_code=" + chaptercode, null, null, null, DBGameLevelTable.LEVEL_CODE);
    }

    public boolean existsRecordLevel(int chapterCode, int levelCode) {
        Cursor cursor = this.getReadableDatabase().rawQuery("select 1 from " + DBGameLevelTable.TABLE_NAME + " where (chapter_code=" + chapterCode + " AND level_code=" + levelCode + ")", null);
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        return exists;
    }


}
