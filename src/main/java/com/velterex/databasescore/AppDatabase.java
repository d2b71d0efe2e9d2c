/*
 * Room database with one table, Score, reached through scoreDao; schema version 1, with no schema
 * export.
 */
package com.velterex.databasescore;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities={Score.class},version=1,exportSchema=false)
public abstract class AppDatabase extends RoomDatabase
{
    public abstract ScoreDao scoreDao();
}
