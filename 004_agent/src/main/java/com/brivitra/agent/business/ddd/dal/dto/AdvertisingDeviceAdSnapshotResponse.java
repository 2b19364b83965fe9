package com.brivitra.agent.business.ddd.dal.dto;

import lombok.Data;

import java.util.List;

/**
 * 设备滚动广告快照
 *
 */
@Data
public class AdvertisingDeviceAdSnapshotResponse {

    /**
     * 广告位id
     */
    private Long advertisingDeviceId;

    /**
     * 素材链接
     */
    private List<String> medias;
}
