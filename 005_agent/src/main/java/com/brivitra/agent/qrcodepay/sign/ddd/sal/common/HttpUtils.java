/*
 * Sends requests to the aggregation open platform through a Spring RestTemplate and turns its JSON
 * replies into typed results. doPost serializes a request as a JSON body. doUploadFilePost sends
 * the request's properties as multipart fields, along with a file first copied to a temporary
 * folder. Both post to the request's own server URL, log the exchange, and pass the body to
 * parseResponse, which returns the typed data field on success and otherwise throws
 * AggregativeRequestFailException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.common;

import com.brivitra.agent.qrcodepay.sign.ddd.sal.exception.AggregativeRequestFailException;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.AbstractRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.beans.BeanMap;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;

@Component
public final class HttpUtils {

    private static final Logger log = LoggerFactory.getLogger(HttpUtils.class);

    @Autowired
    private RestTemplate restTemplate;

    public <T> T doPost(AbstractRequest<T> request, TypeReference<T> typeReference) {

        HttpHeaders headers = new HttpHeaders();
        MediaType type = MediaType.parseMediaType(MediaType.APPLICATION_JSON_VALUE + "; charset=UTF-8");
        headers.setContentType(type);
        headers.add("Accept", MediaType.APPLICATION_JSON.toString());
        // responseClass and serverUrl are excluded so that only the request's business fields
        // reach the platform.
        String jsonString = JSON.toJSONString(request, filter());
        HttpEntity<String> entity = new HttpEntity<>(jsonString, headers);
        log.info("请求创匠开放平台（聚合2.0），url={}，request={}", request.getServerUrl(), jsonString);
        ResponseEntity<String> responseEntity = restTemplate.postForEntity(request.getServerUrl(), entity, String.class);
        // The guard keeps the whole ResponseEntity, headers and status included, from being
        // serialized unless debug logging is on.
        if (log.isDebugEnabled()) {
            log.debug("创匠开放平台（聚合2.0）成功响应，原始响应：url={}，response={}", request.getServerUrl(), JSON.toJSONString(responseEntity));
        }
        String responseStr = responseEntity.getBody();
        log.info("创匠开放平台（聚合2.0）响应，url={}，response={}", request.getServerUrl(), responseStr);
        return parseResponse(responseStr, typeReference);
    }

    /**
     * Multipart counterpart of doPost; the file is written to disk first and removed once the call
     * returns or throws.
     */
    public <T> T doUploadFilePost(AbstractRequest<T> request, MultipartFile file, TypeReference<T> typeReference) {
        HttpHeaders headers = new HttpHeaders();
        MediaType type = MediaType.parseMediaType(MediaType.MULTIPART_FORM_DATA_VALUE + "; charset=UTF-8");
        headers.setContentType(type);
        MultiValueMap<String, Object> valueMap = new LinkedMultiValueMap<>();
        Map<String, Object> beanMap = BeanMap.create(request);
        // Every bean property except responseClass, serverUrl and file becomes a form field; file
        // is skipped so the uploaded part added below is the only one under that name.
        beanMap.keySet().stream().filter(k -> !"responseClass".equals(k) && !"serverUrl".equals(k) && !"file".equals(k)).forEach(k ->
                valueMap.add(k, beanMap.get(k))
        );
        File tempFile = convert(file);
        // FileSystemResource reads the disk copy while the request is being sent, so the file must
        // stay until exchange finishes.
        valueMap.add("file", new FileSystemResource(tempFile));
        HttpEntity<MultiValueMap<String, Object>> entity = new HttpEntity<>(valueMap, headers);
        log.info("请求创匠开放平台（聚合2.0），url={}，request={}", request.getServerUrl(), valueMap);
        ResponseEntity<String> responseEntity;
        try {
            responseEntity = restTemplate.exchange(request.getServerUrl(), HttpMethod.POST, entity, String.class);
        } finally {
            // The file is deleted before its folder because File.delete removes only empty
            // directories; the folder is the per-upload UUID directory created by convert.
            tempFile.delete();
            tempFile.getParentFile().delete();
        }
        if (log.isDebugEnabled()) {
            log.debug("创匠开放平台（聚合2.0）成功响应，原始响应：url={}，response={}", request.getServerUrl(), JSON.toJSONString(responseEntity));
        }
        String responseStr = responseEntity.getBody();
        log.info("创匠开放平台（聚合2.0）响应，url={}，response={}", request.getServerUrl(), responseStr);
        return parseResponse(responseStr, typeReference);
    }

    private SimplePropertyPreFilter filter() {
        SimplePropertyPreFilter filter = new SimplePropertyPreFilter();
        filter.getExcludes().add("responseClass");
        filter.getExcludes().add("serverUrl");
        return filter;
    }

    /**
     * Expects an envelope with success, data, errCode and errMsg; a blank body counts as a failure
     * with code -1.
     */
    private <T> T parseResponse(String responseStr, TypeReference<T> typeReference) {
        if (!StringUtils.isBlank(responseStr)) {
            JSONObject responseJson = JSON.parseObject(responseStr);
            // A missing or false success flag takes the error path; on success only the data field
            // is parsed into T.
            if (Boolean.TRUE.equals(responseJson.getBoolean("success"))) {
                return JSON.parseObject(responseJson.getString("data"), typeReference);
            } else {
                String errMsg = responseJson.getString("errMsg");
                // errMsg may be a JSON array of errors; use the first one's message
                if (errMsg != null && errMsg.startsWith("[")) {
                    // For [{"errMsg":"a"},{"errMsg":"b"}] the message becomes a; if the text is
                    // not a valid array or the array is empty, the exception is swallowed and the
                    // raw errMsg is kept.
                    try {
                        JSONArray jsonArray = JSONArray.parseArray(errMsg);
                        errMsg = jsonArray.getJSONObject(0).getString("errMsg");
                    } catch (Exception e) {
                    }
                }
                throw new AggregativeRequestFailException(responseJson.getString("errCode"), errMsg);
            }
        } else {
            throw new AggregativeRequestFailException("-1", "系统内部错误，请联系管理员");
        }
    }

    private File convert(MultipartFile file) {
        // getName() keeps only the last path segment of the client's filename, so the file always
        // lands directly in its own folder under temp_image.
        File tempFile = new File(new File("temp_image", UUID.randomUUID().toString()), new File(file.getOriginalFilename()).getName());
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        try {
            // Any IOException while creating or writing the file is logged and surfaces as the
            // generic -1 failure, the same code used for a blank response.
            tempFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(tempFile);
            fos.write(file.getBytes());
            fos.close();
        } catch (IOException e) {
            log.error("文件上传失败", e);
            throw new AggregativeRequestFailException("-1", "系统内部错误，请联系管理员");
        }
        return tempFile;
    }

}
