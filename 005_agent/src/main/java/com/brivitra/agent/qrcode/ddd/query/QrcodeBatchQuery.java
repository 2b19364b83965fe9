/*
 * Pages through QR code batches and turns each stored download path into a full URL. The host is
 * the FastDFS access path when the configured upload system is "fastdfs", and the Aliyun outer
 * domain otherwise. The count query runs first, and the list query runs only when the count is
 * above zero. Each returned DTO gets the host and a slash put in front of its non-null download
 * URL.
 */
package com.brivitra.agent.qrcode.ddd.query;

import com.brivitra.agent.qrcode.ddd.dal.condition.QrcodeQueryCondition;
import com.brivitra.agent.qrcode.ddd.dal.dto.QrcodeBatchDTO;
import com.brivitra.agent.qrcode.ddd.dal.mapper.QrcodeBatchDalMapper;
import com.brivitra.agent.qrcode.ddd.query.common.FileConstant;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 码批次管理查询接口
 */
@Service
public class QrcodeBatchQuery {

    @Autowired
    private QrcodeBatchDalMapper qrcodeBatchDalMapper;

    @Autowired
    private FastdfsConfig fastdfsConfig;

    @Autowired
    private AliyunConfig aliyunConfig;

    public PagingResult<QrcodeBatchDTO> searchList(QrcodeQueryCondition condition) {
        // With an upload system of "fastdfs", host "h" and a stored path "a/b.xls", the URL
        // becomes "h/a/b.xls".
        String host = aliyunConfig.getOuterDomain();
        if (FileConstant.UPLOAD_SERVICE_FASTDFS.equals(fastdfsConfig.getUploadSystem())) {
            host = fastdfsConfig.getFastdfsAccessPath();
        }

        PagingResult<QrcodeBatchDTO> pagingResult = new PagingResult<QrcodeBatchDTO>(condition.getPageNumber(),
                condition.getPageSize());
        // With a count of zero, the total is not set and the list query is skipped.
        int totalCount = qrcodeBatchDalMapper.searchListCount(condition);
        List<QrcodeBatchDTO> dtoList = new ArrayList<>();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = qrcodeBatchDalMapper.searchList(condition);

            // The lambda below can only capture an effectively final variable, and host may have
            // been reassigned above.
            String finalHost = host;
            List<QrcodeBatchDTO> dtos = dtoList.stream().map(dto -> {
                if (dto.getDownloadUrl() != null) {
                    dto.setDownloadUrl(finalHost + "/" + dto.getDownloadUrl());
                }
                return dto;
            }).collect(Collectors.toList());
            pagingResult.setItems(dtos);
        }
        // The stream changed the same DTO objects in place, so dtoList already holds the prefixed
        // URLs; with no rows this is an empty list.
        pagingResult.setItems(dtoList);
        return pagingResult;
    }
}
