/*
 * Keeps the match header (players, scores, wins, rule, round count and start time) in plain
 * fields. The round list is kept only as JSON text, so reading and writing rounds goes through
 * Gson in getRoundRecordList and setRoundRecordList.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One billiards match on a table (ObjectBox entity "TQMatchRecord", see TQMatchRecord_). The
 * rounds are stored as JSON in roundRecordsJson; roundRecordList reads and writes them.
 */
public class TQMatchRecord {

    private long id;

    private long tableId;

    private String player1Name;

    private String player2Name;

    private int player1Score;

    private int player2Score;

    private int player1Wins;

    private int player2Wins;

    /**
     * 比赛规则
     */
    private String ruleType;

    /**
     * 总局数（先赢 totalRounds / 2 + 1 局者胜）
     */
    private int totalRounds;

    /**
     * Set at construction to the current wall-clock milliseconds, so a new record is stamped even
     * if the caller never sets it.
     */
    private long timestamp = System.currentTimeMillis();

    /**
     * The stored form of the rounds; the list accessors encode and decode it, and the raw
     * accessors below pass it through untouched.
     */
    private String roundRecordsJson;

    public TQMatchRecord() {
    }

    /**
     * Decodes anew on each call and returns a new list, so changes to the returned list are kept
     * only after it is passed back to setRoundRecordList.
     */
    public List<RoundRecord> getRoundRecordList() {
        // No stored rounds, null or empty text, yields an empty mutable list rather than null.
        if (roundRecordsJson == null || roundRecordsJson.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<RoundRecord> list = new Gson().fromJson(roundRecordsJson, new TypeToken<List<RoundRecord>>() {
            }.getType());
            // Gson can return null, for example for the text null, so callers still get an empty
            // list.
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            // Unparseable text is swallowed and read as no rounds; the stored text is left as it
            // was.
            return new ArrayList<>();
        }
    }

    public void setRoundRecordList(List<RoundRecord> roundRecordList) {
        // A null list clears the stored text, which then reads back as an empty list; an empty
        // list is stored as [].
        this.roundRecordsJson = roundRecordList == null ? null : new Gson().toJson(roundRecordList);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getPlayer1Name() {
        return player1Name;
    }

    public void setPlayer1Name(String player1Name) {
        this.player1Name = player1Name;
    }

    public String getPlayer2Name() {
        return player2Name;
    }

    public void setPlayer2Name(String player2Name) {
        this.player2Name = player2Name;
    }

    public int getPlayer1Score() {
        return player1Score;
    }

    public void setPlayer1Score(int player1Score) {
        this.player1Score = player1Score;
    }

    public int getPlayer2Score() {
        return player2Score;
    }

    public void setPlayer2Score(int player2Score) {
        this.player2Score = player2Score;
    }

    public int getPlayer1Wins() {
        return player1Wins;
    }

    public void setPlayer1Wins(int player1Wins) {
        this.player1Wins = player1Wins;
    }

    public int getPlayer2Wins() {
        return player2Wins;
    }

    public void setPlayer2Wins(int player2Wins) {
        this.player2Wins = player2Wins;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public int getTotalRounds() {
        return totalRounds;
    }

    public void setTotalRounds(int totalRounds) {
        this.totalRounds = totalRounds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getRoundRecordsJson() {
        return roundRecordsJson;
    }

    /**
     * Stores the text without checking it; text that does not parse reads back as an empty round
     * list.
     */
    public void setRoundRecordsJson(String roundRecordsJson) {
        this.roundRecordsJson = roundRecordsJson;
    }
}
