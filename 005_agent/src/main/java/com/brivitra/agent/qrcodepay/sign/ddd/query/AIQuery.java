/*
 * Recognises an uploaded picture in two steps. imageDiscern checks and downloads the image from a
 * link and Base64-encodes it into a data URI. It posts that URI with the picture type to the
 * configured OCR endpoint. analyzeJSON then copies the type-specific keys of the returned data
 * into a PictureDiscernDTO. Two small helpers, castDateFormat and toBusinessLicenseCode, normalise
 * dates and codes for type 5. Every failure surfaces as BaseException with code "100".
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.PictureDiscernCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.PictureDiscernDTO;
import com.brivitra.commons.HttpUtils;
import com.brivitra.commons.exception.BaseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

import java.util.Base64;

/**
 * AI请求处理
 *
 */
@Service
public class AIQuery {

    private static final Logger log = LoggerFactory.getLogger(AIQuery.class);

     /**
      * Endpoint that receives the encoded image. A default applies when the property is absent.
      */
     @Value("${ai.ocr.url:http://ocr-ai.example}")
     String host;

    /**
     * 本系统文件的访问地址: 只下载这些地址下的图片
     */
    @Value("#{'${upload.access.url},${fastdfs.access.path},${paas.oss.access.path}'.split(',')}")
    List<String> imageLinks;

    /**
     * 图片识别
     *
     * @param condition
     */
    public PictureDiscernDTO imageDiscern(@RequestBody PictureDiscernCondition condition){
        log.info("调用ai识别接口请求参数:{}",JSON.toJSONString(condition));
        try {
            // A malformed link throws MalformedURLException, which is an IOException, so it ends
            // in the same BaseException as a failed download.
            URL url = new URL(condition.getPreviewLink());
            String protocol = url.getProtocol();
            // Only http and https are accepted, so other schemes are rejected before any
            // connection opens.
            if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                throw new BaseException("100","图片识别错误");
            }
            // This is a plain string-prefix match against imageLinks. That list comes from
            // splitting three properties on commas, so each property may itself hold several
            // comma-separated prefixes.
            if (imageLinks.stream().noneMatch(condition.getPreviewLink()::startsWith)) {
                throw new BaseException("100","图片识别错误");
            }
            URLConnection conn = url.openConnection();
            // Both timeouts are in milliseconds, so connecting and each read may take up to 10
            // seconds.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            try (InputStream inStream = conn.getInputStream()) {
                // available() is only an estimate, so the buffer is at least 1024 bytes. The loop
                // keeps reading until read returns -1 whatever the estimate was.
                byte[] buffer = new byte[Math.max(inStream.available(), 1024)];
                int len = -1;
                while ((len = inStream.read(buffer)) != -1) {
                    outSteam.write(buffer, 0, len);
                }
            }
            outSteam.close();
            byte[] streamByte = outSteam.toByteArray();
            // The MIME encoder breaks the output every 76 characters with a bare newline, and it
            // writes no separator after the last line.
            Base64.Encoder encoder = Base64.getMimeEncoder(76, new byte[]{'\n'});
            JSONObject json = new JSONObject();
            // Since 76 characters encode 57 bytes, a non-zero length divisible by 57 ends on a
            // full line, and a newline is then appended after it. For example, 114 bytes give two
            // full lines plus a trailing newline, while 100 bytes give no trailing newline.
            json.put("image", "data:image/png;base64," + encoder.encodeToString(streamByte) + (streamByte.length > 0 && streamByte.length % 57 == 0 ? "\n" : ""));
            // The same type string is sent to the service and later picks the key mapping in
            // analyzeJSON.
            json.put("imgType", condition.getType());
            String paramsStr = json.toJSONString();
            JSONObject jsonobject = JSONObject.parseObject(HttpUtils.post(host, paramsStr));
            // A null body and a success flag that is missing or false are both treated as failure.
            if(null == jsonobject || !Boolean.TRUE.equals(jsonobject.getBoolean("success"))){
                throw new BaseException("100","图片识别错误");
            }
            log.info("调用ai识别接口返回:{}",JSON.toJSONString(jsonobject));
            // The data field holds nested JSON as a string, which analyzeJSON parses separately.
            PictureDiscernDTO dto = analyzeJSON(jsonobject.getString("data"),condition.getType());

            return dto;
        } catch (IOException e) {
            log.error(e.getMessage());
            throw new BaseException("100","图片识别错误");
        }
    }

    /**
     * Parses the type as an integer and chooses the mapping from it. Type 1 reads the idcard_*
     * keys, type 2 reads the idback_* validity and organisation keys, and type 3 reads the bank
     * number. Type 4 reads the company-registration keys, and type 5 reads keys written as Chinese
     * labels. Any other number returns an empty DTO, and a non-numeric type makes Integer.valueOf
     * throw NumberFormatException.
     */
    private PictureDiscernDTO analyzeJSON(String data, String imgType) {
        PictureDiscernDTO dto = new PictureDiscernDTO();
        JSONObject jsonObject = JSON.parseObject(data);
        int type = Integer.valueOf(imgType);
        switch (type){
            case (1):
                // Each key that is missing or null leaves its DTO field untouched.
                if(jsonObject.get("idcard_name") != null){
                    dto.setName(jsonObject.get("idcard_name").toString());
                }
                if(jsonObject.get("idcard_nation") != null){
                    dto.setEthnic(jsonObject.get("idcard_nation").toString());
                }
                if(jsonObject.get("idcard_address") != null){
                    dto.setAddress(jsonObject.get("idcard_address").toString());
                }
                if(jsonObject.get("idcard_number") != null){
                    dto.setIdNumber(jsonObject.get("idcard_number").toString());
                }
                if(jsonObject.get("idcard_sex") != null){
                    dto.setSex(jsonObject.get("idcard_sex").toString());
                }
                if(jsonObject.get("idcard_birth") != null){
                    dto.setBirthday(jsonObject.get("idcard_birth").toString());
                }

                break;
            case (2):
                if(jsonObject.get("idback_limited_time") != null){
                    String time = jsonObject.get("idback_limited_time").toString();
                    // Splits a range on "-". Take "2010.01.01-2030.01.01": two parts give a start
                    // of 2010-01-01 and an end of 2030-01-01, because dots become hyphens. An end
                    // reading 无固定期限 instead marks the certificate as long-term and sets an empty
                    // end. A single part sets only the start, and three or more parts set nothing.
                    String[] timeArray = time.split("-");
                    if(timeArray != null){
                        if(timeArray.length ==1){
                            dto.setCertificatesStartTime(timeArray[0].replace(".","-"));
                        }else if(timeArray.length == 2){
                            dto.setCertificatesStartTime(timeArray[0].replace(".","-"));
                            if("无固定期限".equals(timeArray[1])){
                                dto.setCertificateIsLong(true);
                                dto.setCertificatesEndTime("");
                            }else {
                                dto.setCertificateIsLong(false);
                                dto.setCertificatesEndTime(timeArray[1].replace(".","-"));
                            }
                        }
                    }

                }
                if(jsonObject.get("idback_organization") != null){
                    dto.setIssuingAuthority(jsonObject.get("idback_organization").toString());
                }

                break;
            case (3):
                if(jsonObject.get("bank_number") != null){
                    dto.setBankCardNumber(jsonObject.get("bank_number").toString());
                }
                break;
            case (4):
                if(jsonObject.get("operating_period_start") != null){
                    dto.setBusinessLicenseStartTime(jsonObject.get("operating_period_start").toString());
                }
                if(jsonObject.get("operating_period_end") != null){
                    // Uses the same long-term marker as type 2. Any other end value is stored
                    // exactly as returned, with no date reformatting.
                    String operating_period_end = jsonObject.get("operating_period_end").toString();
                    if("无固定期限".equals(operating_period_end)){
                        dto.setBusinessTermIsLong(true);
                        dto.setBusinessLicenseEndTime("");
                    }else {
                        dto.setBusinessTermIsLong(false);
                        dto.setBusinessLicenseEndTime(operating_period_end);
                    }
                }
                if(jsonObject.get("taxpayer_identification_number") != null){
                    dto.setCompanyTaxNo(jsonObject.get("taxpayer_identification_number").toString());
                }
                if(jsonObject.get("type_of_company") != null){
                    dto.setCompanyType(jsonObject.get("type_of_company").toString());
                }
                if(jsonObject.get("unified_credit_code") != null){
                    dto.setUnifiedCreditCode(String.valueOf(jsonObject.get("unified_credit_code")));
                }

                if(jsonObject.get("company_name") != null){
                    dto.setCompanyName(jsonObject.get("company_name").toString());
                }
                if(jsonObject.get("registration_time") != null){
                    dto.setEstablishTime(jsonObject.get("registration_time").toString());
                }
                if(jsonObject.get("registered_address") != null){
                    dto.setCompanyAddress(jsonObject.get("registered_address").toString());
                }
                if(jsonObject.get("business_scope") != null){
                    dto.setBusinessScope(jsonObject.get("business_scope").toString());
                }
                if(jsonObject.get("registered_capital") != null){
                    dto.setRegisteredCapital(jsonObject.get("registered_capital").toString());
                }
                if(jsonObject.get("legal_representative") != null){
                    dto.setLegalRepresentative(jsonObject.get("legal_representative").toString());
                }
                if(jsonObject.get("business_registration_number") != null){
                    dto.setBusinessRegistrationNumber(jsonObject.get("business_registration_number").toString());
                }
                if(jsonObject.get("taxpayer_qualification") != null){
                    dto.setTaxpayerQualification(jsonObject.get("taxpayer_qualification").toString());
                }
                if(jsonObject.get("company_status") != null){
                    dto.setCompanyStatus(jsonObject.get("company_status").toString());
                }
                if(jsonObject.get("organization_code") != null){
                    dto.setOrganizationCode(jsonObject.get("organization_code").toString());
                }
                if(jsonObject.get("industry") != null){
                    dto.setIndustry(jsonObject.get("industry").toString());
                }
                if(jsonObject.get("staff_size") != null){
                    dto.setStaffSize(jsonObject.get("staff_size").toString());
                }
                if(jsonObject.get("registration_authority") != null){
                    dto.setRegistrationAuthority(jsonObject.get("registration_authority").toString());
                }
                if(jsonObject.get("english_name") != null){
                    dto.setEnglishName(jsonObject.get("english_name").toString());
                }
                if(jsonObject.get("approval_date") != null){
                    // The approval_date key is stored into operatingPeriod.
                    dto.setOperatingPeriod(jsonObject.get("approval_date").toString());
                }
                if(jsonObject.get("number_of_participants") != null){
                    dto.setNumberOfParticipants(jsonObject.get("number_of_participants").toString());
                }
                if(jsonObject.get("paid_in_capital") != null){
                    dto.setPaidInCapital(jsonObject.get("paid_in_capital").toString());
                }

                break;
            case (5):
                // Type 5 uses getString, so any absent label simply yields null on the DTO.
                dto.setCompanyAddress(jsonObject.getString("地址"));
                dto.setCompanyName(jsonObject.getString("单位名称"));

                // The credit code is cut before a half-width or full-width opening parenthesis, so
                // "ABC123（X）" becomes "ABC123".
                dto.setCompanyTaxNo(toBusinessLicenseCode(jsonObject.getString("社会信用代码"), new String[]{"(", "（"}));
                // Dates such as 2020年03月05日 become 2020-03-05, and anything unparsable becomes
                // null.
                dto.setBusinessLicenseStartTime(castDateFormat(jsonObject.getString("成立日期")));
                String enableTime = jsonObject.getString("有效期");
                if(StringUtils.isNotBlank(enableTime)){
                    // 长期 marks an open-ended term. Here the end time stays unset, whereas type 4
                    // sets it to an empty string.
                    if("长期".equals(enableTime)){

                        dto.setBusinessTermIsLong(true);

                    }else {
                        dto.setBusinessTermIsLong(false);
                        dto.setBusinessLicenseEndTime(castDateFormat(enableTime));
                    }
                }
                break;
            default:
                break;
        }

        return dto;
    }

    /**
     * Uses the year-month-day pattern with Chinese unit characters that the type 5 fields arrive
     * in.
     */
    private String castDateFormat(String dateStr) {
        return castDateFormat(dateStr, "yyyy年MM月dd日");
    }

    /**
     * Converts a date to yyyy-MM-dd. Blank input or a value that does not match the pattern
     * returns null instead of throwing.
     */
    private String castDateFormat(String dateStr, String paramParsePatterns) {
        if(StringUtils.isBlank(dateStr)){
            return null;
        }
        try {
            Date date = DateUtils.parseDate(dateStr, new String[]{paramParsePatterns});
            return DateFormatUtils.format(date,"yyyy-MM-dd");
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Applies the markers in order and truncates at the first occurrence of each, but only when
     * that occurrence is past position 0. A marker at the start, as in "(X)", is therefore left in
     * place. For example, "ABC (1)" becomes "ABC (" after the first marker and "ABC" after
     * trimming.
     */
    private String toBusinessLicenseCode(String aiStr, String[] tailStrArr) {
        for (String tailStr : tailStrArr){
            int index = aiStr.indexOf(tailStr);
            if(index > 0){
                aiStr =  aiStr.substring(0,index);
            }
        }
        return aiStr.trim();
    }
}
