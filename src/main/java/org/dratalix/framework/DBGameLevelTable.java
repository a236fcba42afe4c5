/*
 * Names the levels table and its columns; COLUMNS gives the inherited _ID, then chapter code, then
 * level code.
 */
package org.dratalix.framework;

import android.provider.BaseColumns;

public interface DBGameLevelTable extends BaseColumns {
    public static final String TABLE_NAME = "levels";
    public static final String CHAPTER_CODE = "chapter_code";
    public static final String LEVEL_CODE = "level_code";
    public static final String[] COLUMNS = {_ID, CHAPTER_CODE, LEVEL_CODE};
}
