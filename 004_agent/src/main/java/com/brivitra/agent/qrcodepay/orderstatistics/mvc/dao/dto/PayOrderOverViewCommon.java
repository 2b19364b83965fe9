/*
 * Holds statistics series as plain lists: total amounts and counts, per-channel amount and count
 * pairs (Ali, WX, PC, AD, IOS, API), refund amounts and counts, two ratio lists, and three
 * separate label lists of strings. It contains no logic. Every field starts null, and each
 * accessor hands the stored list reference straight through, so any code holding one of these
 * lists shares this object's data and can change it.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.dao.dto;

import java.math.BigDecimal;
import java.util.List;

/**
 * 机构通道分布公用  js封装
 */
public class PayOrderOverViewCommon {

    /**
     * Amount lists use BigDecimal so money values stay exact decimals. The count lists beside them
     * use boxed Integer, so an element can be null, and unboxing such an element to int throws
     * NullPointerException.
     */
    private  List<BigDecimal> totalAmount;
    private  List<Integer> totalNumber;
    /**
     * The Ali, WX, PC, AD, IOS and API fields follow one pattern: an amount list and a count list
     * share a prefix. Nothing in the class checks that the two lists have equal length or that
     * they line up with any label list.
     */
    private  List<BigDecimal> totalAliAmount;
    private  List<Integer> totalAliNumber;

    private  List<BigDecimal> totalWXAmount;
    private  List<Integer> totalWXNumber;

    private  List<BigDecimal> totalPCAmount;
    private  List<Integer> totalPCNumber;

    private  List<BigDecimal> totalADAmount;
    private  List<Integer> totalADNumber;

    private  List<BigDecimal> totalIOSAmount;
    private  List<Integer> totalIOSNumber;

    private  List<BigDecimal> totalAPIAmount;
    private  List<Integer> totalAPINumber;

    /**
     * This is the only label list not tied by name to a group. The refund and ratio groups each
     * carry their own label list, so each group can be filled with a different set of strings.
     */
    private List<String> dateTime;

    /**
     * In the refund group the count field is named Num, not Number, so its accessors are
     * getTotalRefundNum and setTotalRefundNum rather than following the other count fields.
     */
    private  List<BigDecimal> totalRefundAmount;
    private  List<Integer> totalRefundNum;
    private  List<String> totalRefundTime;

    /**
     * Ratios are Double, not BigDecimal, so they carry binary floating-point rounding.
     * totalProrataTime is the label list named for this group.
     */
    private  List<Double> prorata;
    private List<Double> channelProrata;
    private List<String> totalProrataTime;


    /**
     * Returns the stored reference, not a copy, so adding to the returned list changes this
     * object. It returns null until the setter has run. Every getter in the class behaves this
     * way.
     */
    public List<BigDecimal> getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stores the caller's list as given, with no copy and no null check, so later changes the
     * caller makes to that list show up here too. Every setter in the class works this way.
     */
    public void setTotalAmount(List<BigDecimal> totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<Integer> getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(List<Integer> totalNumber) {
        this.totalNumber = totalNumber;
    }

    public List<BigDecimal> getTotalAliAmount() {
        return totalAliAmount;
    }

    public void setTotalAliAmount(List<BigDecimal> totalAliAmount) {
        this.totalAliAmount = totalAliAmount;
    }

    public List<Integer> getTotalAliNumber() {
        return totalAliNumber;
    }

    public void setTotalAliNumber(List<Integer> totalAliNumber) {
        this.totalAliNumber = totalAliNumber;
    }

    public List<BigDecimal> getTotalWXAmount() {
        return totalWXAmount;
    }

    public void setTotalWXAmount(List<BigDecimal> totalWXAmount) {
        this.totalWXAmount = totalWXAmount;
    }

    public List<Integer> getTotalWXNumber() {
        return totalWXNumber;
    }

    public void setTotalWXNumber(List<Integer> totalWXNumber) {
        this.totalWXNumber = totalWXNumber;
    }

    public List<BigDecimal> getTotalPCAmount() {
        return totalPCAmount;
    }

    public void setTotalPCAmount(List<BigDecimal> totalPCAmount) {
        this.totalPCAmount = totalPCAmount;
    }

    public List<Integer> getTotalPCNumber() {
        return totalPCNumber;
    }

    public void setTotalPCNumber(List<Integer> totalPCNumber) {
        this.totalPCNumber = totalPCNumber;
    }

    public List<BigDecimal> getTotalADAmount() {
        return totalADAmount;
    }

    public void setTotalADAmount(List<BigDecimal> totalADAmount) {
        this.totalADAmount = totalADAmount;
    }

    public List<Integer> getTotalADNumber() {
        return totalADNumber;
    }

    public void setTotalADNumber(List<Integer> totalADNumber) {
        this.totalADNumber = totalADNumber;
    }

    public List<BigDecimal> getTotalIOSAmount() {
        return totalIOSAmount;
    }

    public void setTotalIOSAmount(List<BigDecimal> totalIOSAmount) {
        this.totalIOSAmount = totalIOSAmount;
    }

    public List<Integer> getTotalIOSNumber() {
        return totalIOSNumber;
    }

    public void setTotalIOSNumber(List<Integer> totalIOSNumber) {
        this.totalIOSNumber = totalIOSNumber;
    }

    public List<BigDecimal> getTotalAPIAmount() {
        return totalAPIAmount;
    }

    public void setTotalAPIAmount(List<BigDecimal> totalAPIAmount) {
        this.totalAPIAmount = totalAPIAmount;
    }

    public List<Integer> getTotalAPINumber() {
        return totalAPINumber;
    }

    public void setTotalAPINumber(List<Integer> totalAPINumber) {
        this.totalAPINumber = totalAPINumber;
    }


    public List<String> getDateTime() {
        return dateTime;
    }

    public void setDateTime(List<String> dateTime) {
        this.dateTime = dateTime;
    }

    public List<BigDecimal> getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public void setTotalRefundAmount(List<BigDecimal> totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    public List<Integer> getTotalRefundNum() {
        return totalRefundNum;
    }

    public void setTotalRefundNum(List<Integer> totalRefundNum) {
        this.totalRefundNum = totalRefundNum;
    }

    public List<String> getTotalRefundTime() {
        return totalRefundTime;
    }

    public void setTotalRefundTime(List<String> totalRefundTime) {
        this.totalRefundTime = totalRefundTime;
    }

    /**
     * Hands out the Double ratio list directly. Its elements may be null, and unboxing one to
     * double throws NullPointerException.
     */
    public List<Double> getProrata() {
        return prorata;
    }

    public void setProrata(List<Double> prorata) {
        this.prorata = prorata;
    }

    public List<Double> getChannelProrata() {
        return channelProrata;
    }

    public void setChannelProrata(List<Double> channelProrata) {
        this.channelProrata = channelProrata;
    }

    public List<String> getTotalProrataTime() {
        return totalProrataTime;
    }

    /**
     * This is written on one line but behaves like the other setters: it just stores the
     * reference, so passing null clears the ratio group's label list.
     */
    public void setTotalProrataTime(List<String> totalProrataTime) { this.totalProrataTime = totalProrataTime; }
}
