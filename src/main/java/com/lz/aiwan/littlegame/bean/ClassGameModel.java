/*
 * Holds one game class: its id, its display name and the games it lists, each set and read through
 * plain accessors.
 */
package com.lz.aiwan.littlegame.bean;

import java.util.List;

/**
 * One game class with its games, as getAllClassGamesData reports them.
 */
public class ClassGameModel {
    private String classid;
    private String classname;
    /**
     * Stays null until setData runs; nothing here supplies an empty list.
     */
    private List<GameModel> data;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public List<GameModel> getData() {
        return data;
    }

    public void setData(List<GameModel> data) {
        this.data = data;
    }
}
