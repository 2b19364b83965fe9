/*
 * Turns an uploaded image, given as a link, into structured fields by a round trip to an OCR
 * service. imageDiscern checks the link against the configured file-access prefixes, downloads the
 * bytes, and Base64-encodes them into a JSON body with the caller's image type. It posts that body
 * to the recognition host. The data string of a successful reply goes to analyzeJSON, which reads
 * it into a PictureDiscernDTO by numeric type: 1 ID-card personal fields, 2 ID-card validity and
 * issuing authority, 3 bank card number, 4 business-license data. I/O failures and unsuccessful
 * replies both surface as a BaseException with code 100.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.qrcodepay.sign.mvc.service.AiService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.PictureDiscernCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.PictureDiscernDTO;
import com.brivitra.commons.HttpUtils;
import com.brivitra.commons.exception.BaseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import java.util.Base64;

@Service
public class AiServiceImpl implements AiService {
    private static final Logger log = LoggerFactory.getLogger(AiServiceImpl.class);

    /**
     * Matches a single ASCII capital letter; only humpToLine uses it.
     */
    private static Pattern humpPattern = Pattern.compile("[A-Z]");
    /**
     * Recognition endpoint that receives every request body built in imageDiscern.
     */
    final String host = "http://ai.ocr.example";

    /**
     * 本系统文件的访问地址: 只下载这些地址下的图片
     */
    @Value("#{'${upload.access.url},${fastdfs.access.path},${paas.oss.access.path}'.split(',')}")
    List<String> imageLinks;

    @Override
    public PictureDiscernDTO imageDiscern(PictureDiscernCondition condition){
        log.info("调用ai识别接口请求参数:{}", JSON.toJSONString(condition));
        PictureDiscernDTO dto=new PictureDiscernDTO();
        try {
            // Parsing the link first means a malformed URL raises MalformedURLException, which is
            // an IOException, so it ends in the catch below like any download failure.
            URL url = new URL(condition.getPreviewLink());
            // Rejects any link not starting with one of the imageLinks prefixes before a
            // connection is opened; the thrown IOException is caught below and becomes the same
            // BaseException.
            if (imageLinks.stream().noneMatch(condition.getPreviewLink()::startsWith)) {
                throw new IOException("not a file link of this system: " + condition.getPreviewLink());
            }
            URLConnection conn = url.openConnection();
            //设置超时间为10秒
            conn.setConnectTimeout(10 * 1000);
            // A read timeout limits each blocking read, not the whole transfer, so a slow but
            // steady source can take longer than 10 seconds in total.
            conn.setReadTimeout(10 * 1000);
            // Caches are turned off so each call fetches the file as it currently is.
            conn.setUseCaches(false);
            conn.setDoInput(true);
            //得到图片的二进制数据，以二进制封装得到数据，具有通用性
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks. read returns -1 only at end of stream, and each write
            // uses len, so a short final chunk adds no stale bytes from the previous read.
            byte[] buffer = new byte[1024];
            int len = -1;
            // try-with-resources closes the input stream even when a read fails.
            try (InputStream inStream = conn.getInputStream()) {
                while ((len = inStream.read(buffer)) != -1) {
                    outSteam.write(buffer, 0, len);
                }
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // collected bytes.
            outSteam.close();

            byte[] streamByte = outSteam.toByteArray();

            // The MIME encoder wraps at 76 characters, which is every 57 input bytes. It joins
            // lines with '\n' and adds none after the last line.
            Base64.Encoder encoder = Base64.getMimeEncoder(76, new byte[]{'\n'});
            JSONObject json = new JSONObject();
            // The data-URL prefix names png whatever the downloaded format is. A newline is
            // appended only when the byte count is a positive multiple of 57, which is when the
            // last line is full. For example, 114 bytes give two 76-char lines, each ending in
            // '\n'. 100 bytes give a 76-char line, '\n', and a 60-char line with no trailing
            // newline.
            json.put("image", "data:image/png;base64," + encoder.encodeToString(streamByte) + (streamByte.length > 0 && streamByte.length % 57 == 0 ? "\n" : ""));
            // Passed through unchanged; analyzeJSON later needs the same value to parse as an int.
            json.put("imgType", condition.getType());
            String paramsStr = json.toJSONString();

            // The reply is read as JSON with a boolean success flag and a data string.
            String result = HttpUtils.post(host, paramsStr);
            JSONObject jsonobject = JSONObject.parseObject(result);
            log.info("调用ai识别接口返回:{}", JSON.toJSONString(jsonobject));
            // A null parse result, or a success flag that is absent or false, maps to the generic
            // error. BaseException is not an IOException, so it passes the catch below unchanged.
            if (jsonobject == null || !Boolean.TRUE.equals(jsonobject.getBoolean("success"))) {
                throw new BaseException("100", "图片识别错误");
            }

            // data is itself JSON text, which analyzeJSON parses a second time.
            dto = analyzeJSON(jsonobject.getString("data"), condition.getType());
            return dto;
        }catch(IOException e){
            // Only the message is logged, without a stack trace.
            log.error(e.getMessage());
            throw new BaseException("100", "图片识别错误");
        }
    }

    /**
     * 将图片信息存入返回类
     *
     * @param data
     * @param imgType
     * @return
     */
    private PictureDiscernDTO analyzeJSON(String data, String imgType) {
        PictureDiscernDTO dto = new PictureDiscernDTO();
        JSONObject jsonObject = JSON.parseObject(data);
        // Integer.valueOf throws NumberFormatException for a null or non-numeric type; it is not
        // an IOException, so it leaves imageDiscern uncaught.
        int type = Integer.valueOf(imgType);
        switch (type) {
            case 1:
                // Each field is copied only when its key is present and non-null; absent keys
                // leave the DTO property at its default.
                if (jsonObject.get("idcard_name") != null)
                    dto.setName(jsonObject.get("idcard_name").toString());
                if (jsonObject.get("idcard_nation") != null)
                    dto.setEthnic(jsonObject.get("idcard_nation").toString());
                if (jsonObject.get("idcard_address") != null)
                    dto.setAddress(jsonObject.get("idcard_address").toString());
                if (jsonObject.get("idcard_number") != null)
                    dto.setIdNumber(jsonObject.get("idcard_number").toString());
                if (jsonObject.get("idcard_sex") != null)
                    dto.setSex(jsonObject.get("idcard_sex").toString());
                if (jsonObject.get("idcard_birth") != null)
                    dto.setBirthday(jsonObject.get("idcard_birth").toString());
                break;

            //身份证国徽面
            case 2:

                // The validity text is split on '-' and its dots become hyphens. For example,
                // '2010.01.01-2030.01.01' gives start 2010-01-01 and end 2030-01-01.
                if (jsonObject.get("idback_limited_time") != null) {
                    String time = jsonObject.get("idback_limited_time").toString();
                    String[] timeArray = time.split("-");
                    if (timeArray != null) {
                        // One part, as with '2010.01.01' or '2010.01.01-', sets only the start,
                        // because String.split drops trailing empty strings. Three or more parts,
                        // as when the dates already contain hyphens, set no times at all.
                        if (timeArray.length == 1) {
                            dto.setCertificatesStartTime(timeArray[0].replace(".", "-"));
                        } else if (timeArray.length == 2) {
                            dto.setCertificatesStartTime(timeArray[0].replace(".", "-"));
                            // The no-fixed-term marker sets the long-term flag and an empty end
                            // time instead of a date.
                            if ("无固定期限".equals(timeArray[1])) {
                                dto.setCertificateIsLong(true);
                                dto.setCertificatesEndTime("");
                            } else {
                                dto.setCertificateIsLong(false);
                                dto.setCertificatesEndTime(timeArray[1].replace(".", "-"));
                            }
                        }

                    }
                }

                if (jsonObject.get("idback_organization") != null)
                    dto.setIssuingAuthority(jsonObject.get("idback_organization").toString());

                break;
            case 3:
                if (jsonObject.get("bank_number") != null)
                    dto.setBankCardNumber(jsonObject.get("bank_number").toString());
                break;
            case 4:

                if (jsonObject.get("operating_period") != null) {
                    String time = jsonObject.get("operating_period").toString();
                    // The license period splits on '至', and both dates are kept exactly as
                    // returned, with no dot replacement. The same one-part and two-part rules and
                    // the long-term marker apply.
                    String[] timeArray = time.split("至");
                    if (timeArray != null) {
                        if (timeArray.length == 1) {
                            dto.setBusinessLicenseStartTime(timeArray[0]);
                        } else if (timeArray.length == 2) {
                            dto.setBusinessLicenseStartTime(timeArray[0]);
                            if ("无固定期限".equals(timeArray[1])) {
                                dto.setBusinessTermIsLong(true);
                                dto.setBusinessLicenseEndTime("");
                            } else {
                                dto.setBusinessTermIsLong(false);
                                dto.setBusinessLicenseEndTime(timeArray[1]);
                            }
                        }
                    }
                }
                if (jsonObject.get("taxpayer_identification_number") != null)
                    dto.setCompanyTaxNo(jsonObject.get("taxpayer_identification_number").toString());
                if (jsonObject.get("type_of_company") != null)
                    dto.setCompanyType(jsonObject.get("type_of_company").toString());
                if (jsonObject.get("unified_credit_code") != null)
                    dto.setUnifiedCreditCode(String.valueOf(jsonObject.get("unified_credit_code")));
                if (jsonObject.get("company_name") != null)
                    dto.setCompanyName(jsonObject.get("company_name").toString());
                if (jsonObject.get("registration_time") != null)//成立时间
                    dto.setEstablishTime(jsonObject.get("registration_time").toString());
                if (jsonObject.get("registered_address") != null)//公司注册地址
                    dto.setCompanyAddress(jsonObject.get("registered_address").toString());
                //公司经营范围
                if (jsonObject.get("business_scope") != null)
                    dto.setBusinessScope(jsonObject.get("business_scope").toString());
                //注册资本
                if (jsonObject.get("registered_capital") != null)
                    dto.setRegisteredCapital(jsonObject.get("registered_capital").toString());
                //法定代表人
                if (jsonObject.get("legal_representative") != null)
                    dto.setLegalRepresentative(jsonObject.get("legal_representative").toString());
                //工商注册号
                if (jsonObject.get("business_registration_number") != null)
                    dto.setBusinessRegistrationNumber(jsonObject.get("business_registration_number").toString());
                //纳税人资质
                if (jsonObject.get("taxpayer_qualification") != null)
                    dto.setTaxpayerQualification(jsonObject.get("taxpayer_qualification").toString());
                //公司登记状态
                if (jsonObject.get("company_status") != null)
                    dto.setCompanyStatus(jsonObject.get("company_status").toString());
                //组织机构代码
                if (jsonObject.get("organization_code") != null)
                    dto.setOrganizationCode(jsonObject.get("organization_code").toString());
                //所属行业
                if (jsonObject.get("industry") != null)
                    dto.setIndustry(jsonObject.get("industry").toString());
                //人员规模
                if (jsonObject.get("staff_size") != null)
                    dto.setStaffSize(jsonObject.get("staff_size").toString());
                //登记机关
                if (jsonObject.get("registration_authority") != null)
                    dto.setRegistrationAuthority(jsonObject.get("registration_authority").toString());
                //英文名称
                if (jsonObject.get("english_name") != null)
                    dto.setEnglishName(jsonObject.get("english_name").toString());
                // approval_date fills the operating-period property, while the operating_period
                // key feeds only the start and end times above.
                if (jsonObject.get("approval_date") != null) {
                    dto.setOperatingPeriod(jsonObject.get("approval_date").toString());
                }
                //参保人数
                if (jsonObject.get("number_of_participants") != null) {
                    dto.setNumberOfParticipants(jsonObject.get("number_of_participants").toString());
                }
                //实缴资本 paid_in_capital
                if (jsonObject.get("paid_in_capital") != null) {
                    dto.setPaidInCapital(jsonObject.get("paid_in_capital").toString());
                }
                break;
            // Types other than 1 to 4 return the empty DTO created at the top.
            default:
                break;
        }
        return dto;
    }

    /**
     * 驼峰转下划线
     */
    private String humpToLine(String str) {
        // Prefixes each capital letter with '_' and lowercases it, so 'userName' becomes
        // 'user_name' and 'UserName' becomes '_user_name'. The replacement contains no '$' or
        // backslash, so it is inserted literally.
        StringBuffer sb = new StringBuffer();
        Matcher matcher = humpPattern.matcher(str);
        while (matcher.find()) {
            matcher.appendReplacement(sb, "_" + matcher.group(0).toLowerCase());
        }
        // Copies the text after the last capital letter, or the whole string when there is none.
        matcher.appendTail(sb);
        return sb.toString();
    }
}
