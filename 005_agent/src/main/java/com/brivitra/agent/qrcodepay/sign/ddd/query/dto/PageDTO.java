/*
 * total is a primitive long that starts at 0, while items starts as null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.List;

import lombok.Data;

/**
 * 一页数据及总条数。
 */
@Data
public class PageDTO<T> {

    private long total;
    private List<T> items;
}
