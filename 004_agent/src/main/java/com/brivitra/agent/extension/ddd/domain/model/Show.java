/*
 * Models a display entity identified by ShowId, holding a status, two poster strings and a payment
 * entry. The constructor sets all four plus a timestamp. publish and stopShow are the only
 * mutators, and each replaces the timestamp with getTimestamp().update(), so a timestamp must
 * already be set before either is called. Byte codes map back to Status or PayEntry through linear
 * lookups that return null when no constant matches.
 */
package com.brivitra.agent.extension.ddd.domain.model;

import com.brivitra.dddbase.Entity;
import com.brivitra.dddbase.domain.shared.Timestamp;

/**
 * description:  展示实体
 **/
public class Show extends Entity<ShowId> {

    private Status status;

    private String posterUrl;

    private String posterOss;

    private PayEntry payEntry;

    public Show(Status status, String posterUrl, String posterOss, PayEntry payEntry, Timestamp timestamp) {
        this.status = status;
        this.posterUrl = posterUrl;
        this.posterOss = posterOss;
        this.payEntry = payEntry;
        this.setTimestamp(timestamp);
    }

    /**
     * Replaces the status and both poster strings: a null poster argument is stored as an empty
     * string, while a null status is stored as given. The payment entry never changes here.
     */
    public void publish(Status status, String posterUrl, String posterOss){
        this.status = status;
        this.posterUrl = (null == posterUrl)?"":posterUrl;
        this.posterOss = (null == posterOss)?"":posterOss;
        this.setTimestamp(this.getTimestamp().update());
    }

    /**
     * Sets DISABLE while leaving the posters as they are, then refreshes the timestamp the same
     * way publish does.
     */
    public void stopShow(){
        this.status = Status.DISABLE;
        this.setTimestamp(this.getTimestamp().update());
    }

    public Status getStatus() {
        return status;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getPosterOss() {
        return posterOss;
    }

    public PayEntry getPayEntry() {
        return payEntry;
    }


    public enum Status{
        ABLE("展示", (byte)0),
        DISABLE("不展示", (byte)1);
        public final String name;
        public final Byte value;

        Status(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Compares each constant's code with equals, so (byte)1 returns DISABLE, while null or any
         * unknown code returns null.
         */
        public static Status getStatus(Byte currentStatus){
            for (Status status:Status.values()){
                if (status.value.equals(currentStatus)){
                    return status;
                }
            }
            return null;
        }

    }

    public enum PayEntry{
        WX_ENTRY("微信", (byte)0),
        ALI_ENTRY("支付宝", (byte)1),
        BANK_ENTRY( "银行卡", (byte)2),
        BEST_ENTRY("翼支付", (byte)3),
        LBF_ENTRY("乐百分", (byte)4),
        UNIONPAY_ENTRY("银联二维码", (byte)5);
        public final String name;
        public final Byte value;

        PayEntry(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Works like Status.getStatus: (byte)3 returns BEST_ENTRY, and null or any code outside 0
         * to 5 returns null, so callers must check the result.
         */
        public static PayEntry getPayEntry(Byte currentPayEntry){
            for (PayEntry payEntry:PayEntry.values()){
                if (payEntry.value.equals(currentPayEntry)){
                    return payEntry;
                }
            }
            return null;
        }

    }
}
