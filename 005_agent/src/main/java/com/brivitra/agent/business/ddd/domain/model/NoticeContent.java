package com.brivitra.agent.business.ddd.domain.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The text of a notice: title, body and attachment address.
 */
@Getter
@AllArgsConstructor
public class NoticeContent {
    private String title;
    private String content;
    private String attachment;
}
