/*
 * Response wrapper that holds the list of ListAudio entries returned together.
 */
package com.brivitra.agent.qrcode.web.response;

import java.util.List;

import lombok.Data;

/**
 * 返回实体类
 */
@Data
public class ListAudioResponse {
    private List<ListAudio> audioList;
}
