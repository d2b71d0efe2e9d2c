/*
 * Room entity for one submitted reading, grouped by session; Room fills id on insert with ever
 * larger values, which ScoreDao's ordering relies on.
 */
package com.velterex.databasescore;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An answer to task number level; yourError is |yourAnswer - realAnswer| / realAnswer. */
@Entity
public class Score
{
    @PrimaryKey(autoGenerate=true)
    public int id;
    public int session;
    public int level;
    public double realAnswer;
    public double yourAnswer;
    public double yourError;
}
