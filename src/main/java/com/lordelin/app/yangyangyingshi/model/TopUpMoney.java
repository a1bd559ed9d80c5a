/*
 * Plain holder for one top-up option. It has eight strings for labels and amounts and three ints,
 * each with a getter and setter. Amounts such as money, moneyPrice and give_money are kept as
 * text, so any arithmetic on them needs the caller to parse them first.
 */
package com.lordelin.app.yangyangyingshi.model;

public class TopUpMoney {
    /**
     * The fields have package access, so other classes in the model package can read and write
     * them without the accessors.
     */
    String name;
    String money;
    String moneyPrice;
    String giftgold;
    String give_money;
    String vip_notes;
    String date_num;
    String textmoney;
    /**
     * backgroundcolor, background and linscolor are plain ints that read 0 until their setters
     * run.
     */
    int backgroundcolor;
    int background;
    int linscolor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVip_notes() {
        return vip_notes;
    }

    public void setVip_notes(String vip_notes) {
        this.vip_notes = vip_notes;
    }

    public String getDate_num() {
        return date_num;
    }

    public void setDate_num(String date_num) {
        this.date_num = date_num;
    }

    public String getTextmoney() {
        return textmoney;
    }

    public void setTextmoney(String textmoney) {
        this.textmoney = textmoney;
    }

    public int getBackgroundcolor() {
        return backgroundcolor;
    }

    public void setBackgroundcolor(int backgroundcolor) {
        this.backgroundcolor = backgroundcolor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getLinscolor() {
        return linscolor;
    }

    public void setLinscolor(int linscolor) {
        this.linscolor = linscolor;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyPrice() {
        return moneyPrice;
    }

    public void setMoneyPrice(String moneyPrice) {
        this.moneyPrice = moneyPrice;
    }

    public String getGiftgold() {
        return giftgold;
    }

    public void setGiftgold(String giftgold) {
        this.giftgold = giftgold;
    }

    public String getGive_money() {
        return give_money;
    }

    public void setGive_money(String give_money) {
        this.give_money = give_money;
    }
}
