/*
 * Plain holder for a label's int id and name, with getters and setters.
 */
package com.lordelin.app.yangyangyingshi.model;

/**
 * 聊天能力标签
 */
public class ChatAbilityModle {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
