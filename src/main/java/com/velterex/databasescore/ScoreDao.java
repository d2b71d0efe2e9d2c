/*
 * Room access to Score: insert stores one row, and getAtSession returns one session's rows in
 * insertion order, or an empty list when there are none.
 */
package com.velterex.databasescore;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ScoreDao
{
    @Insert
    void insert(Score score);

    @Query("SELECT * FROM Score WHERE session = :session ORDER BY id")
    List<Score> getAtSession(int session);
}
