/*
 * Stores uploaded material files and returns their stored path plus a preview URL. The backend
 * comes from the configured upload system: the value "fastdfs" sends files to FastDFS, and
 * anything else sends them to Aliyun storage. Both public upload methods rename the file to a date
 * folder plus a random UUID that keeps the original extension. For the ALI material type the file
 * always goes to Aliyun and is also registered with Alipay, using the merchant application's ISV
 * and app auth token; other types follow the configuration. getDownloadUrl uses the same backend
 * choice to build a URL from a stored name.
 */
package com.brivitra.agent.business.ddd.domain.service;

import com.alipay.api.AlipayApiException;
import com.brivitra.agent.business.ddd.domain.service.common.UploadMaterialType;
import com.brivitra.agent.business.ddd.domain.service.dto.UploadMaterial;
import com.brivitra.agent.business.ddd.domain.service.exception.UploadMaterialException;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.oss.FastdfsUtils;
import com.brivitra.agent.common.sal.AliyunInterface;
import com.brivitra.partner.platform.dao.InAliIsvMapper;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.model.InAliIsv;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivinia.partner.platform.model.AgentAliIsv;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Description:上传文件通用DomainService
 */
@Component
public class MaterialDomainService {

    private static final Logger log = LoggerFactory.getLogger(MaterialDomainService.class);

    @Autowired
    private InAliIsvMapper inAliIsvMapper;

    @Autowired
    private InMerchantMapper inMerchantMapper;

    @Autowired
    private InAliPayMerchantMapper inAliPayMerchantMapper;

    @Autowired
    private AliyunInterface aliyunInterface;

    @Autowired
    private FastdfsConfig fastdfsConfig;

    /**
     * 获取文件下载地址
     *
     * @param name
     * @return
     */
    public String getDownloadUrl(String name) {
        String url;
        // The literal is on the left, so an unset upload system falls through to the Aliyun branch
        // instead of failing; for FastDFS the URL is just the configured access path with the
        // stored name appended.
        if (("fastdfs").equals(fastdfsConfig.getUploadSystem())) {
            url = fastdfsConfig.getFastdfsAccessPath() + name;
        } else {
            url = aliyunInterface.getDownloadURL(name);
        }
        return url;
    }

    /**
     * 上传文件通用接口
     *
     * @param file
     * @param uploadType
     * @param id         商户入驻申请表id
     * @return
     */
    public UploadMaterial upload(MultipartFile file, Byte uploadType, Long id) {
        String fileName = file.getOriginalFilename();

        // The suffix starts at the last dot, so "scan.front.jpg" gives ".jpg", while a name
        // without a dot, or a null name, gives an empty suffix; the stored name is then built
        // fresh, so the original name is not kept.
        String suffix = StringUtils.contains(fileName, ".") ? fileName.substring(fileName.lastIndexOf(".")) : "";
        final String dateDir = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        fileName = dateDir + "/" + UUID.randomUUID() + suffix;
        InputStream inputStream;
        try {
            // Failing to open the upload stream is reported as UploadMaterialException, and the
            // IOException itself is dropped.
            inputStream = file.getInputStream();
        } catch (IOException ioException) {
            throw new UploadMaterialException();
        }
        try {
            // The ALI type ignores the configured upload system and always stores in Aliyun. The
            // Alipay image id is requested from a second read of the file's bytes, and any
            // exception there, including a missing application record, becomes
            // UploadMaterialException after the file is already stored.
            if (UploadMaterialType.ALI.getCode().equals(uploadType)) {
                UploadMaterial result = uploadToAli(inputStream, fileName);
                try {
                    //获取阿里ImageId
                    String aliImageId = this.getAliImageId(file.getBytes(), fileName, id);
                    result.setAliImageId(aliImageId);
                    return result;
                } catch (Exception exception) {
                    throw new UploadMaterialException();
                }
            } else {
                UploadMaterial result;
                if (("fastdfs").equals(fastdfsConfig.getUploadSystem())) {
                    try {
                        result = uploadToFastdfs(inputStream, fileName);
                    } catch (IOException io) {
                        log.info(io.getMessage(),io);
                        throw new UploadMaterialException();
                    }
                } else {
                    result = uploadToAli(inputStream, fileName);
                }
                return result;
            }
        } finally {
            // The stream opened above is closed on every path, including the exception paths.
            IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * 上传文件通用接口(通过输入流上传)
     *
     * @param inputStream
     * @param fileName
     * @param uploadType
     * @param id
     * @return
     */
    public UploadMaterial uploadByInputStream(InputStream inputStream, byte[] bytes, String fileName, Byte uploadType, Long id) {
        // Unlike upload, an empty name is rejected up front. This method never closes inputStream,
        // so the caller owns it, and bytes must hold the same content because only bytes is sent
        // to Alipay.
        if (StringUtils.isEmpty(fileName)) {
            throw new BaseException("000008", "文件名为空");
        }
        String suffix = StringUtils.contains(fileName, ".") ? fileName.substring(fileName.lastIndexOf(".")) : "";
        final String dateDir = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        fileName = dateDir + "/" + UUID.randomUUID() + suffix;
        if (UploadMaterialType.ALI.getCode().equals(uploadType)) {
            UploadMaterial result = uploadToAli(inputStream, fileName);
            try {
                //获取阿里ImageId
                String aliImageId = this.getAliImageId(bytes, fileName, id);
                result.setAliImageId(aliImageId);
                return result;
            } catch (Exception exception) {
                throw new UploadMaterialException();
            }
        } else {
            UploadMaterial result;
            if (("fastdfs").equals(fastdfsConfig.getUploadSystem())) {
                try {
                    result = uploadToFastdfs(inputStream, fileName);
                } catch (IOException io) {
                    log.info(io.getMessage(),io);
                    throw new UploadMaterialException();
                }
            } else {
                result = uploadToAli(inputStream, fileName);
            }
            return result;
        }
    }

    /**
     * 上传到阿里
     *
     * @return
     */
    private UploadMaterial uploadToAli(InputStream inputStream, String fileName) {
        UploadMaterial result = new UploadMaterial();

        // fileName from both callers already starts with a date folder, so the link gains a second
        // one, giving a key shaped like yyyyMMdd/yyyyMMdd/<uuid>.jpg; that key is kept as the link
        // and also used for the preview URL.
        String link = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "/" + fileName;
        aliyunInterface.uploadFile(inputStream, link);
        String previewLink = aliyunInterface.getDownloadURL(link);

        result.setLink(link);
        result.setPreviewLink(previewLink);
        return result;
    }

    /**
     * 上传到fastdfs
     *
     * @return
     */
    private UploadMaterial uploadToFastdfs(InputStream inputStream, String fileName) throws IOException {

        UploadMaterial result = new UploadMaterial();

        // The whole stream is read into memory before sending to the tracker; the link kept is the
        // path FastDFS returns, not fileName, and the preview is the access path plus that path.
        String path = FastdfsUtils.uploadFile(IOUtils.toByteArray(inputStream), fileName, fastdfsConfig.getFastdfsTrackerPath());
        String previewLink = fastdfsConfig.getFastdfsAccessPath() + path;

        result.setLink(path);
        result.setPreviewLink(previewLink);
        return result;

    }

    /**
     * 获取阿里支付的imageId
     *
     * @param file     图片内容
     * @param fileName 文件名
     * @param id       商户入驻申请ID
     * @return
     * @throws AlipayApiException
     */
    private String getAliImageId(byte[] file, String fileName, Long id) throws AlipayApiException, IOException {

        //发送上传图片请求，返回imageId
        InAliPayMerchant param = inAliPayMerchantMapper.selectByPrimaryKey(id);
        // id is the merchant application's primary key; that record gives the merchant, whose app
        // auth token is sent, and the ISV, whose properties are passed along. A null from any of
        // these lookups ends in a NullPointerException.
        InMerchant agentMerchant = inMerchantMapper.selectByPrimaryKey(param.getMerchantId());
        InAliIsv isv = inAliIsvMapper.selectByPrimaryKey(param.getAliIsvId());
        //转换为cloudrelation包下的isv模型
        AgentAliIsv agentAliIsv = new AgentAliIsv();
        // Spring copies the properties with matching names and types from the platform ISV into
        // the AgentAliIsv model that the Aliyun interface takes.
        BeanUtils.copyProperties(isv, agentAliIsv);
        String aliFileId = aliyunInterface.getAliUploadImageId(file, fileName, agentAliIsv, agentMerchant.getAppAuthToken());

        return aliFileId;
    }

}
