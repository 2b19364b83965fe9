/*
 * Manages merchant applications to an Alipay activity: it validates and stores each application
 * locally, submits or amends it through the Alipay open API, and keeps the local audit status in
 * step with the remote one. Add and edit first check for an Alipay account already approved or
 * under review, then validate the required licence fields for the chosen category, then call
 * create or the edit request, and each outcome is written back to the activity row. The list
 * queries, refresh and create all funnel into query, which polls Alipay for an order and
 * overwrites the stored status. Every remote call builds a fresh client from the first stored
 * provider configuration row. Image uploads go both to Alipay, for an image id, and to the file
 * storage service, for a preview URL.
 */
package com.brivitra.agent.promote.mvc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.FileItem;
import com.alipay.api.internal.util.json.JSONWriter;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.query.ManagerQuery;
import com.brivitra.agent.promote.ddd.query.exception.MerchantNoManagerException;
import com.brivitra.agent.promote.mvc.dal.IotCategoryDalMapper;
import com.brivitra.agent.promote.mvc.service.IotService;
import com.brivitra.agent.promote.mvc.service.command.IotLanHaiAddCommand;
import com.brivitra.agent.promote.mvc.service.command.IotLanHaiBaseCommand;
import com.brivitra.agent.promote.mvc.service.command.IotLanHaiEditCommand;
import com.brivitra.agent.promote.mvc.service.condition.IotLanHaiListCondition;
import com.brivitra.agent.promote.mvc.service.dto.IotLanHaiCategoryListDTO;
import com.brivitra.agent.promote.mvc.service.dto.IotLanHaiInfoDTO;
import com.brivitra.agent.promote.mvc.service.dto.IotLanHaiListDTO;
import com.brivitra.agent.promote.mvc.service.dto.IotLanHaiUploadDTO;
import com.brivitra.agent.promote.mvc.service.model.AliDeviceUploadRequest;
import com.brivitra.agent.promote.mvc.service.model.AliDeviceUploadResponse;
import com.brivitra.agent.promote.mvc.service.model.AliLanHaiAddModel;
import com.brivitra.agent.promote.mvc.service.model.AliLanHaiAddRequest;
import com.brivitra.agent.promote.mvc.service.model.AliLanHaiAddResponse;
import com.brivitra.agent.promote.mvc.service.model.AliLanHaiEditModel;
import com.brivitra.agent.promote.mvc.service.model.AliLanHaiEditRequest;
import com.brivitra.agent.promote.mvc.service.model.AliLanHaiEditResponse;
import com.brivitra.agent.promote.mvc.service.model.AliLanHaiQueryModel;
import com.brivitra.agent.promote.mvc.service.model.AliLanHaiQueryRequest;
import com.brivitra.agent.promote.mvc.service.model.AliLanHaiQueryResponse;
import com.brivitra.agent.promote.mvc.service.model.IotLanHaiCategoryEnum;
import com.brivitra.agent.promote.mvc.service.model.IotStatusEnum;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.commons.service.dto.UploadFlie;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.partner.platform.dao.InAliIsvMapper;
import com.brivitra.partner.platform.dao.InIotBlueSeaActivityMapper;
import com.brivitra.partner.platform.dao.InIotCategoryMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.model.InAliIsv;
import com.brivitra.partner.platform.model.InAliIsvExample;
import com.brivitra.partner.platform.model.InIotBlueSeaActivity;
import com.brivitra.partner.platform.model.InIotBlueSeaActivityExample;
import com.brivitra.partner.platform.model.InIotCategory;
import com.brivitra.partner.platform.model.InIotCategoryExample;
import com.brivitra.partner.platform.model.InMerchant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service bean holding no state of its own besides its injected mappers and services, so
 * concurrent requests share only the database.
 */
@Service
public class IotServiceImpl implements IotService {

    private static final Logger log = LoggerFactory.getLogger(IotServiceImpl.class);

    @Autowired
    private InIotCategoryMapper iotCategoryMapper;

    @Autowired
    private InMerchantMapper inMerchantMapper;

    /**
     * Hand-written list and count queries with different filters for facilitators, operators and
     * managers; the generated mappers handle the single-row reads and writes.
     */
    @Autowired
    private IotCategoryDalMapper iotCategoryDalMapper;

    @Autowired
    private UploadFileService uploadFileService;

    /**
     * Source of the Alipay provider credentials read by getClient on every remote call.
     */
    @Autowired
    private InAliIsvMapper inAliIsvMapper;

    /**
     * Resolves a manager id to manager info; the operator listing uses this to get an agent id,
     * and the manager listing only checks that one exists.
     */
    @Autowired
    private ManagerQuery managerQuery;

    /**
     * Table of activity applications; the row's status, order id and fail reason are the state
     * shared by every method below.
     */
    @Autowired
    private InIotBlueSeaActivityMapper inIotBlueSeaActivityMapper;

    /**
     * Lists applications for a facilitator, refreshing the status of in-progress rows on the
     * current page from Alipay before returning.
     */
    @Override
    public PagingResult<IotLanHaiListDTO> queryListForFacilitator(IotLanHaiListCondition condition, Page page) {
        PagingResult<IotLanHaiListDTO> pagingResult = new PagingResult<>();
        Integer count = iotCategoryDalMapper.countListForFacilitator(condition);
        // When the count is zero the page query and status refresh are skipped and the result goes
        // back with neither total nor items set.
        if (count > 0) {
            pagingResult.setTotal(count);
            List<IotLanHaiListDTO> iotLanHaiListDTOS = iotCategoryDalMapper.queryListForFacilitator(condition, page);
            // Only rows still under review are re-polled, and each one costs a database read, a
            // provider config read and a remote call, so a page full of in-progress rows makes
            // that many remote calls.
            iotLanHaiListDTOS.stream().filter(dto -> dto.getStatus().equals(IotStatusEnum.AUDIT_ING.value)).forEach(dto -> {
                // The list row's id is the activity primary key, which query needs in order to
                // write the refreshed status back to the same row.
                InIotBlueSeaActivity blueSeaActivity = inIotBlueSeaActivityMapper.selectByPrimaryKey(dto.getId());
                Byte status;
                try {
                    status = query(dto.getOrderId(), blueSeaActivity);
                } catch (BaseException e) {
                    // If the remote poll fails for any reason wrapped as BaseException, the page
                    // shows the status already stored instead of failing the whole listing.
                    status = blueSeaActivity.getStatus();
                }
                dto.setStatus(status);
            });
            pagingResult.setItems(iotLanHaiListDTOS);
        }
        return pagingResult;
    }

    /**
     * Same as the facilitator listing, but first scopes the condition to the agent of the calling
     * manager.
     */
    @Override
    public PagingResult<IotLanHaiListDTO> queryListForOperator(IotLanHaiListCondition condition, Page page) {
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(condition.getManagerId());
        // An unknown manager id stops the listing before any count query runs.
        if (managerInfoDTO == null) {
            throw new MerchantNoManagerException();
        }
        // The agent id is written into the caller's condition object, so the count and page
        // queries below both filter by it.
        condition.setAgentId(managerInfoDTO.getAgentId());
        PagingResult<IotLanHaiListDTO> pagingResult = new PagingResult<>();
        Integer count = iotCategoryDalMapper.countListForOperator(condition);
        if (count > 0) {
            pagingResult.setTotal(count);
            List<IotLanHaiListDTO> iotLanHaiListDTOS = iotCategoryDalMapper.queryListForOperator(condition, page);
            iotLanHaiListDTOS.stream().filter(dto -> dto.getStatus().equals(IotStatusEnum.AUDIT_ING.value)).forEach(dto -> {
                InIotBlueSeaActivity blueSeaActivity = inIotBlueSeaActivityMapper.selectByPrimaryKey(dto.getId());
                Byte status;
                try {
                    status = query(dto.getOrderId(), blueSeaActivity);
                } catch (BaseException e) {
                    status = blueSeaActivity.getStatus();
                }
                dto.setStatus(status);
            });
            pagingResult.setItems(iotLanHaiListDTOS);
        }
        return pagingResult;
    }

    /**
     * Manager listing: the manager lookup only guards that the id exists; the condition is passed
     * on unchanged.
     */
    @Override
    public PagingResult<IotLanHaiListDTO> queryListForManager(IotLanHaiListCondition condition, Page page) {
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(condition.getManagerId());
        if (managerInfoDTO == null) {
            throw new MerchantNoManagerException();
        }

        PagingResult<IotLanHaiListDTO> pagingResult = new PagingResult<>();
        Integer count = iotCategoryDalMapper.countListForManager(condition);
        if (count > 0) {
            pagingResult.setTotal(count);
            List<IotLanHaiListDTO> iotLanHaiListDTOS = iotCategoryDalMapper.queryListForManager(condition, page);
            iotLanHaiListDTOS.stream().filter(dto -> dto.getStatus().equals(IotStatusEnum.AUDIT_ING.value)).forEach(dto -> {
                InIotBlueSeaActivity blueSeaActivity = inIotBlueSeaActivityMapper.selectByPrimaryKey(dto.getId());
                Byte status;
                try {
                    status = query(dto.getOrderId(), blueSeaActivity);
                } catch (BaseException e) {
                    status = blueSeaActivity.getStatus();
                }
                dto.setStatus(status);
            });
            pagingResult.setItems(iotLanHaiListDTOS);
        }
        return pagingResult;
    }

    /**
     * Re-polls Alipay for one application using its stored order id and returns the status that
     * query saved.
     */
    @Override
    public Byte refresh(Long id) {
        InIotBlueSeaActivity blueSeaActivity = inIotBlueSeaActivityMapper.selectByPrimaryKey(id);
        return query(blueSeaActivity.getOrderId(), blueSeaActivity);
    }

    /**
     * Builds the detail view from three rows: the activity itself, the merchant for its name and
     * the category for its name; every licence and photo field is copied with its URL.
     */
    @Override
    public IotLanHaiInfoDTO detail(Long id) {
        InIotBlueSeaActivity blueSeaActivity = inIotBlueSeaActivityMapper.selectByPrimaryKey(id);
        IotLanHaiInfoDTO dto = new IotLanHaiInfoDTO();
        dto.setId(blueSeaActivity.getId());
        dto.setLastFailReason(blueSeaActivity.getFailReason());
        dto.setIsDirected(blueSeaActivity.getIsDirected());
        dto.setMerchantId(blueSeaActivity.getMerchantId());
        dto.setStatus(blueSeaActivity.getStatus());
        // Merchant and category are looked up by the ids stored on the activity, not ones passed
        // by the caller.
        InMerchant inMerchant = inMerchantMapper.selectByPrimaryKey(blueSeaActivity.getMerchantId());
        dto.setMerchantName(inMerchant.getName());
        InIotCategory inIotCategory = iotCategoryMapper.selectByPrimaryKey(blueSeaActivity.getIotCategoryId());
        dto.setCategoryName(inIotCategory.getName());
        dto.setCategoryId(blueSeaActivity.getIotCategoryId());
        dto.setProvince(blueSeaActivity.getProvince());
        dto.setCity(blueSeaActivity.getCity());
        dto.setDistrict(blueSeaActivity.getDistrict());
        dto.setAddress(blueSeaActivity.getAddress());
        dto.setAliMerchantUserId(blueSeaActivity.getAliMerchantUserId());
        dto.setBusinessLicense(blueSeaActivity.getBusinessLicense());
        dto.setBusinessLicenseUrl(blueSeaActivity.getBusinessLicenseUrl());
        dto.setFoodServiceLicence(blueSeaActivity.getFoodServiceLicence());
        dto.setFoodServiceLicenceUrl(blueSeaActivity.getFoodServiceLicenceUrl());
        dto.setFoodHygieneLicense(blueSeaActivity.getFoodHygieneLicense());
        dto.setFoodHygieneLicenseUrl(blueSeaActivity.getFoodHygieneLicenseUrl());
        dto.setFoodBusinessLicense(blueSeaActivity.getFoodBusinessLicense());
        dto.setFoodBusinessLicenseUrl(blueSeaActivity.getFoodBusinessLicenseUrl());
        dto.setFoodCirculationLicense(blueSeaActivity.getFoodCirculationLicense());
        dto.setFoodCirculationLicenseUrl(blueSeaActivity.getFoodCirculationLicenseUrl());
        dto.setFoodProductionLicense(blueSeaActivity.getFoodProductionLicense());
        dto.setFoodProductionLicenseUrl(blueSeaActivity.getFoodProductionLicenseUrl());
        dto.setShopOutPhoto(blueSeaActivity.getShopOutPhoto());
        dto.setShopOutPhotoUrl(blueSeaActivity.getShopOutPhotoUrl());
        dto.setShopIndoorPhoto(blueSeaActivity.getShopIndoorPhoto());
        dto.setShopIndoorPhotoUrl(blueSeaActivity.getShopIndoorPhotoUrl());
        dto.setTobaccoBrandLicense(blueSeaActivity.getTobaccoBrandLicense());
        dto.setTobaccoBrandLicenseUrl(blueSeaActivity.getTobaccoBrandLicenseUrl());
        return dto;
    }

    /**
     * Uploads one image twice: to Alipay to get the image id used in the application fields, and
     * to file storage to get a preview URL. A null file returns an empty DTO.
     */
    @Override
    public IotLanHaiUploadDTO upload(MultipartFile file) {
        IotLanHaiUploadDTO dto = new IotLanHaiUploadDTO();
        if (file != null) {
            // Integer division by 1024 floors the size, so the image must be at least 51 full
            // kilobytes: 52,224 bytes gives 51 and passes, while 52,223 bytes gives 50 and is
            // rejected.
            long length = file.getSize() / 1024;
            if (length <= 50) {
                throw new BaseException("图片大小不能低于50KB");
            }
            AliDeviceUploadRequest request = new AliDeviceUploadRequest();
            AliDeviceUploadResponse response = null;
            File tmpFile = null;
            try {
                // The Alipay request takes a FileItem built from a File, so the multipart content
                // is first copied to a temp file.
                tmpFile = multipartFileToFile(file);
                request.setImage_content(new FileItem(tmpFile));
                AlipayClient client = getClient();
                log.info("上传照片请求参数：{}", request);
                response = client.execute(request);
                log.info("上传照片响应参数：{}", JSONObject.toJSONString(response));
            } catch (Exception e) {
                // Any failure while copying or calling Alipay, checked or not, is reported as a
                // channel error with the cause's message.
                throw new BaseException("【官方通道报错】" + e.getMessage());
            } finally {
                // The temp file is removed whether the call worked or not, and before the response
                // code is checked.
                if (tmpFile != null) {
                    tmpFile.delete();
                }
            }
            // A response is present here because every exception above is rethrown; any code other
            // than "10000" counts as failure and carries the sub-message.
            if (!"10000".equals(response.getCode())) {
                throw new BaseException("【官方通道报错】" + response.getSubMsg());
            }
            dto.setImageId(response.getImageId());


            // Storage runs only after Alipay accepted the image, so an Alipay failure leaves
            // nothing in file storage.
            String originalFilename = file.getOriginalFilename();
            try {
                // The extension is everything after the last dot: "shop.front.jpg" gives "jpg"; a
                // name with no dot gives the whole name, since lastIndexOf returns -1 and the
                // substring starts at 0.
                UploadFlie uploadFlie = uploadFileService.upload(file.getInputStream(), originalFilename.substring(originalFilename.lastIndexOf(".") + 1));
                if (uploadFlie == null) {
                    throw new BaseException("文件上传失败!");
                }
                dto.setUrl(uploadFlie.getPreviewLink());
            } catch (IOException e) {
                log.error("文件上传异常", e);
                throw new BaseException(e.getMessage());
            }
        }
        return dto;
    }

    /**
     * Returns every category with no filter, as a single page whose total comes from a separate
     * count over the same empty criteria.
     */
    @Override
    public PageResponse<IotLanHaiCategoryListDTO> getCategory() {
        InIotCategoryExample example = new InIotCategoryExample();
        List<InIotCategory> inIotCategories = iotCategoryMapper.selectByExample(example);
        long count = iotCategoryMapper.countByExample(example);
        // An empty category table is treated as an error rather than an empty page.
        if (CollectionUtils.isEmpty(inIotCategories)) {
            throw new BaseException("行业类目为空，请联系客服");
        }
        List<IotLanHaiCategoryListDTO> dtos = new ArrayList<>();
        inIotCategories.forEach(inIotCategory -> {
            IotLanHaiCategoryListDTO dto = new IotLanHaiCategoryListDTO();
            // Fields are copied by matching property names, so only fields the two types share
            // with the same name and compatible type carry over.
            BeanUtils.copyProperties(inIotCategory, dto);
            dtos.add(dto);
        });
        return new PageResponse<>(count, dtos);
    }

    /**
     * Files a new application: duplicate-account check, licence validation, local insert as under
     * review, then the Alipay submission through create.
     */
    @Override
    public void add(IotLanHaiAddCommand command) {
        //在途的不能申请
        InIotBlueSeaActivityExample blueSeaActivityExample = new InIotBlueSeaActivityExample();
        // Blocks an Alipay account that already has an approved or under-review application;
        // failed applications do not block reuse.
        blueSeaActivityExample.createCriteria().andAliMerchantUserIdEqualTo(command.getAliMerchantUserId())
        .andStatusIn(Arrays.asList(IotStatusEnum.AUDIT_SUCCESS.value, IotStatusEnum.AUDIT_ING.value));
        List<InIotBlueSeaActivity> inIotBlueSeaActivities = inIotBlueSeaActivityMapper.selectByExample(blueSeaActivityExample);
        if (!CollectionUtils.isEmpty(inIotBlueSeaActivities)) {
            throw new BaseException("该支付宝账号，已经成功参与活动或正在被审核，请用新的支付宝账号，重新申报");
        }
        InIotCategory iotCategory = iotCategoryMapper.selectByPrimaryKey(command.getCategoryId());
        // Validation runs before the insert, so a missing licence leaves no row behind.
        verifyPic(command, iotCategory);
        InIotBlueSeaActivity blueSeaActivity = new InIotBlueSeaActivity();
        // The row is inserted before the remote call so every outcome of create has a row to
        // record its status and reason on.
        createIotBlueActivity(command, blueSeaActivity);
        try {
            create(command, iotCategory, blueSeaActivity);
        } catch (RuntimeException e) {
            // Only when no order id was obtained and the row still reads under review is it marked
            // failed here; create has already marked its own Alipay failures, and once an order id
            // exists a failure in the follow-up poll leaves the row under review.
            if (StringUtils.isBlank(blueSeaActivity.getOrderId()) && IotStatusEnum.AUDIT_ING.value.equals(blueSeaActivity.getStatus())) {
                blueSeaActivity.setStatus(IotStatusEnum.AUDIT_FAIL.value);
                blueSeaActivity.setFailReason(e.getMessage());
                blueSeaActivity.setUpdateTime(new Date());
                inIotBlueSeaActivityMapper.updateByPrimaryKeySelective(blueSeaActivity);
            }
            // The original exception is rethrown so the caller still sees the real cause after the
            // row is updated.
            throw e;
        }
    }


    /**
     * Amends a failed or not-yet-submitted application: it copies the command onto the loaded row,
     * validates, then either submits it fresh through create or sends an edit for the existing
     * Alipay order.
     */
    @Override
    public void edit(IotLanHaiEditCommand command) {
        Long id = command.getId();
        InIotBlueSeaActivity blueSeaActivity = inIotBlueSeaActivityMapper.selectByPrimaryKey(id);
        // Rows under review or approved cannot be edited; only failed or other statuses get past
        // these two checks.
        if (IotStatusEnum.AUDIT_ING.value.equals(blueSeaActivity.getStatus())) {
            throw new BaseException("申报还在审核中，请勿编辑");
        }
        if (IotStatusEnum.AUDIT_SUCCESS.value.equals(blueSeaActivity.getStatus())) {
            throw new BaseException("审核已经通过，无法编辑，如需更改支付宝账号，请重新申报");
        }

        //在途的不能申请
        InIotBlueSeaActivityExample blueSeaActivityExample = new InIotBlueSeaActivityExample();
        // Because the row being edited passed the status checks above, it is neither approved nor
        // under review and never matches itself here; only another application using the same
        // account blocks the edit.
        blueSeaActivityExample.createCriteria().andAliMerchantUserIdEqualTo(command.getAliMerchantUserId())
                .andStatusIn(Arrays.asList(IotStatusEnum.AUDIT_SUCCESS.value, IotStatusEnum.AUDIT_ING.value));
        List<InIotBlueSeaActivity> inIotBlueSeaActivities = inIotBlueSeaActivityMapper.selectByExample(blueSeaActivityExample);
        if (!CollectionUtils.isEmpty(inIotBlueSeaActivities)) {
            throw new BaseException("该支付宝账号，已经成功参与活动或正在被审核，请用新的支付宝账号，重新编辑");
        }

        InIotCategory iotCategory = iotCategoryMapper.selectByPrimaryKey(command.getCategoryId());
        // From here the new values live only on the loaded object; nothing is written until create
        // or the edit call below persists them.
        blueSeaActivity.setMerchantId(command.getMerchantId());
        blueSeaActivity.setIotCategoryId(command.getCategoryId());
        blueSeaActivity.setIsDirected(command.getIsDirected());
        blueSeaActivity.setProvince(command.getProvince());
        blueSeaActivity.setCity(command.getCity());
        blueSeaActivity.setDistrict(command.getDistrict());
        blueSeaActivity.setAddress(command.getAddress());
        blueSeaActivity.setAliMerchantUserId(command.getAliMerchantUserId());
        // Blank inputs become empty strings, so a cleared licence is stored as a value instead of
        // null.
        blueSeaActivity.setBusinessLicense(StringUtils.isBlank(command.getBusinessLicense()) ? "" : command.getBusinessLicense());
        blueSeaActivity.setBusinessLicenseUrl(StringUtils.isBlank(command.getBusinessLicenseUrl()) ? "" : command.getBusinessLicenseUrl());
        blueSeaActivity.setFoodServiceLicence(StringUtils.isBlank(command.getFoodServiceLicence()) ? "" : command.getFoodServiceLicence());
        blueSeaActivity.setFoodServiceLicenceUrl(StringUtils.isBlank(command.getFoodServiceLicenceUrl()) ? "" : command.getFoodServiceLicenceUrl());
        blueSeaActivity.setFoodHygieneLicense(StringUtils.isBlank(command.getFoodHygieneLicense()) ? "" : command.getFoodHygieneLicense());
        blueSeaActivity.setFoodHygieneLicenseUrl(StringUtils.isBlank(command.getFoodHygieneLicenseUrl()) ? "" : command.getFoodHygieneLicenseUrl());
        blueSeaActivity.setFoodBusinessLicense(StringUtils.isBlank(command.getFoodBusinessLicense()) ? "" : command.getFoodBusinessLicense());
        blueSeaActivity.setFoodBusinessLicenseUrl(StringUtils.isBlank(command.getFoodBusinessLicenseUrl()) ? "" : command.getFoodBusinessLicenseUrl());
        blueSeaActivity.setFoodCirculationLicense(StringUtils.isBlank(command.getFoodCirculationLicense()) ? "" : command.getFoodCirculationLicense());
        blueSeaActivity.setFoodCirculationLicenseUrl(StringUtils.isBlank(command.getFoodCirculationLicenseUrl()) ? "" : command.getFoodCirculationLicenseUrl());
        blueSeaActivity.setFoodProductionLicense(StringUtils.isBlank(command.getFoodProductionLicense()) ? "" : command.getFoodProductionLicense());
        blueSeaActivity.setFoodProductionLicenseUrl(StringUtils.isBlank(command.getFoodProductionLicenseUrl()) ? "" : command.getFoodProductionLicenseUrl());
        blueSeaActivity.setShopOutPhoto(StringUtils.isBlank(command.getShopOutPhoto()) ? "" : command.getShopOutPhoto());
        blueSeaActivity.setShopOutPhotoUrl(StringUtils.isBlank(command.getShopOutPhotoUrl()) ? "" : command.getShopOutPhotoUrl());
        blueSeaActivity.setShopIndoorPhoto(StringUtils.isBlank(command.getShopIndoorPhoto()) ? "" : command.getShopIndoorPhoto());
        blueSeaActivity.setShopIndoorPhotoUrl(StringUtils.isBlank(command.getShopIndoorPhotoUrl()) ? "" : command.getShopIndoorPhotoUrl());
        blueSeaActivity.setTobaccoBrandLicense(StringUtils.isBlank(command.getTobaccoBrandLicense()) ? "" : command.getTobaccoBrandLicense());
        blueSeaActivity.setTobaccoBrandLicenseUrl(StringUtils.isBlank(command.getTobaccoBrandLicenseUrl()) ? "" : command.getTobaccoBrandLicenseUrl());
        // Validation runs after the copy but before any write, so a rejected edit leaves the
        // stored row unchanged.
        verifyPic(command, iotCategory);
        // A row with no order id never reached Alipay, so it is submitted as a new application
        // instead of an edit.
        if(StringUtils.isBlank(blueSeaActivity.getOrderId())){
            create(command, iotCategory, blueSeaActivity);
            return;
        }
        AlipayClient client = getClient();
        AliLanHaiEditModel model = new AliLanHaiEditModel();
        model.setOrderId(blueSeaActivity.getOrderId());
        model.setAddress(command.getAddress());
        // Region ids are sent as their string form, the same way create sends them.
        model.setProvinceCode(String.valueOf(command.getProvince()));
        model.setCityCode(String.valueOf(command.getCity()));
        model.setDistrictCode(String.valueOf(command.getDistrict()));
        model.setBusinessLic(command.getBusinessLicense());
        model.setFoodServiceLic(command.getFoodServiceLicence());
        model.setFoodHealthLic(command.getFoodHygieneLicense());
        model.setFoodBusinessLic(command.getFoodBusinessLicense());
        model.setFoodCirculateLic(command.getFoodCirculationLicense());
        model.setFoodProductionLic(command.getFoodProductionLicense());
        model.setTobaccoLic(command.getTobaccoBrandLicense());
        model.setShopEntrancePic(command.getShopOutPhoto());
        model.setIndoorPic(command.getShopIndoorPhoto());
        AliLanHaiEditRequest request = new AliLanHaiEditRequest();
        // The model is serialised to JSON as the request's biz content; the true argument is the
        // writer's flag for its serialisation mode, used the same way for add and query.
        request.setBizContent(new JSONWriter().write(model, true));
        AliLanHaiEditResponse response = null;
        try {
            log.info("蓝海活动修改请求：{}", request);
            response = client.execute(request);
            log.info("蓝海活动修改响应：{}", JSONObject.toJSONString(response));
            if (!"10000".equals(response.getCode())) {
                log.error("蓝海活动修改失败，原因：{}", response.getSubMsg());
                // On a rejected edit the row is saved as failed, together with the new field
                // values already copied onto it, before the error is thrown.
                blueSeaActivity.setStatus(IotStatusEnum.AUDIT_FAIL.value);
                blueSeaActivity.setFailReason(response.getSubMsg());
                blueSeaActivity.setUpdateTime(new Date());
                inIotBlueSeaActivityMapper.updateByPrimaryKeySelective(blueSeaActivity);
                throw new BaseException("【官方通道报错】" + response.getSubMsg());
            }
            // On an accepted edit the row goes back to under review with the new values; unlike
            // create, no follow-up poll runs.
            blueSeaActivity.setStatus(IotStatusEnum.AUDIT_ING.value);
            blueSeaActivity.setUpdateTime(new Date());
            inIotBlueSeaActivityMapper.updateByPrimaryKeySelective(blueSeaActivity);
        } catch (AlipayApiException e) {
            log.error("蓝海活动修改报错：{}", e);
            // execute failed, so there is no response to read the reason from
            blueSeaActivity.setFailReason(e.getMessage());
            blueSeaActivity.setUpdateTime(new Date());
            inIotBlueSeaActivityMapper.updateByPrimaryKeySelective(blueSeaActivity);
            throw new BaseException("蓝海活动申请单查询报错:" + e.getMessage());
        }

    }

    /**
     * Builds a new Alipay client on each call from the first row of the provider configuration
     * table, using the JSON format, UTF-8 and the row's app id, private key, Alipay public key and
     * sign type.
     */
    private AlipayClient getClient() {
        InAliIsvExample aliIsvExample = new InAliIsvExample();
        List<InAliIsv> inAliIsvs = inAliIsvMapper.selectByExample(aliIsvExample);
        // No configuration row means no remote call can be made, so every Alipay path fails here
        // first.
        if (CollectionUtils.isEmpty(inAliIsvs)) {
            throw new BaseException("", "没有支付宝服务商配置");
        }
        InAliIsv inAliIsv = inAliIsvs.get(0);
        log.info("===============配置={}", inAliIsv.getAppid());
        AlipayClient aliClient = new DefaultAlipayClient(
                "https://openapi.alipay.com/gateway.do"
                , inAliIsv.getAppid()
                , inAliIsv.getAliKey()
                , "json"
                , "UTF-8"
                , inAliIsv.getPublicKey()
                , inAliIsv.getSignType());
        return aliClient;
    }


    /**
     * Copies a multipart upload into a new temp file and returns it, or returns null when the
     * upload has no content; the caller owns the file and must delete it.
     */
    public static File multipartFileToFile(MultipartFile file) throws Exception {

        File toFile = null;
        if (!"".equals(file) && file.getSize() > 0) {
            InputStream ins = null;
            ins = file.getInputStream();
            // getName keeps only the last path segment of the client-supplied name, so the temp
            // file stays in the temp directory; the suffix ends with that name, which keeps its
            // extension.
            toFile = File.createTempFile("upload", "_" + new File(file.getOriginalFilename()).getName());
            try {
                inputStreamToFile(ins, toFile);
            } catch (RuntimeException e) {
                toFile.delete();
                throw e;
            }
            ins.close();
        }
        return toFile;
    }

    //获取流文件
    private static void inputStreamToFile(InputStream ins, File file) {
        try (InputStream in = ins; OutputStream os = new FileOutputStream(file)) {
            int bytesRead = 0;
            byte[] buffer = new byte[8192];
            while ((bytesRead = ins.read(buffer, 0, 8192)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            os.close();
            ins.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new BaseException(e.getMessage());
        }
    }

    /**
     * Checks that the licence and photo pairs required by the category are both filled in, an id
     * and a URL for each, and throws on the first one missing; the store exterior and interior
     * photos are required in every branch.
     */
    private void verifyPic(IotLanHaiBaseCommand command, InIotCategory iotCategory) {
        // The category's scene decides the branch: the food scene, then a particular category
        // value within each scene, picks which licences are required.
        if (IotLanHaiCategoryEnum.FOOD.value.equals(iotCategory.getScene())) {
            // For this food category value all five food licences are required and the business
            // licence is not checked.
            if ("5499".equals(iotCategory.getValue())) {
                if (StringUtils.isBlank(command.getFoodServiceLicence()) || StringUtils.isBlank(command.getFoodServiceLicenceUrl())) {
                    throw new BaseException("餐饮服务许可证信息不能为空");
                }
                if (StringUtils.isBlank(command.getFoodProductionLicense()) || StringUtils.isBlank(command.getFoodProductionLicenseUrl())) {
                    throw new BaseException("食品生产许可证信息不能为空");
                }
                if (StringUtils.isBlank(command.getFoodBusinessLicense()) || StringUtils.isBlank(command.getFoodBusinessLicenseUrl())) {
                    throw new BaseException("食品经营许可证信息不能为空");
                }
                if (StringUtils.isBlank(command.getFoodCirculationLicense()) || StringUtils.isBlank(command.getFoodCirculationLicenseUrl())) {
                    throw new BaseException("食品流通许可证信息不能为空");
                }
                if (StringUtils.isBlank(command.getFoodHygieneLicense()) || StringUtils.isBlank(command.getFoodHygieneLicenseUrl())) {
                    throw new BaseException("食品卫生许可证信息不能为空");
                }
                if (StringUtils.isBlank(command.getShopOutPhoto()) || StringUtils.isBlank(command.getShopOutPhotoUrl())) {
                    throw new BaseException("店铺外观照信息不能为空");
                }
                if (StringUtils.isBlank(command.getShopIndoorPhoto()) || StringUtils.isBlank(command.getShopIndoorPhotoUrl())) {
                    throw new BaseException("店铺内景照信息不能为空");
                }
            } else {
                // Other food categories need only the business licence plus the two shop photos.
                if (StringUtils.isBlank(command.getBusinessLicense()) || StringUtils.isBlank(command.getBusinessLicenseUrl())) {
                    throw new BaseException("营业执照信息不能为空");
                }
                if (StringUtils.isBlank(command.getShopOutPhoto()) || StringUtils.isBlank(command.getShopOutPhotoUrl())) {
                    throw new BaseException("店铺外观照信息不能为空");
                }
                if (StringUtils.isBlank(command.getShopIndoorPhoto()) || StringUtils.isBlank(command.getShopIndoorPhotoUrl())) {
                    throw new BaseException("店铺内景照信息不能为空");
                }
            }
        } else {
            // For this non-food category value the tobacco licence replaces the business licence.
            if ("5993".equals(iotCategory.getValue())) {
                if (StringUtils.isBlank(command.getTobaccoBrandLicense()) || StringUtils.isBlank(command.getTobaccoBrandLicenseUrl())) {
                    throw new BaseException("烟草品牌许可证信息不能为空");
                }
                if (StringUtils.isBlank(command.getShopOutPhoto()) || StringUtils.isBlank(command.getShopOutPhotoUrl())) {
                    throw new BaseException("店铺外观照信息不能为空");
                }
                if (StringUtils.isBlank(command.getShopIndoorPhoto()) || StringUtils.isBlank(command.getShopIndoorPhotoUrl())) {
                    throw new BaseException("店铺内景照信息不能为空");
                }
            } else {
                // Every remaining category needs the business licence plus the two shop photos.
                if (StringUtils.isBlank(command.getBusinessLicense()) || StringUtils.isBlank(command.getBusinessLicenseUrl())) {
                    throw new BaseException("营业执照信息不能为空");
                }
                if (StringUtils.isBlank(command.getShopOutPhoto()) || StringUtils.isBlank(command.getShopOutPhotoUrl())) {
                    throw new BaseException("店铺外观照信息不能为空");
                }
                if (StringUtils.isBlank(command.getShopIndoorPhoto()) || StringUtils.isBlank(command.getShopIndoorPhotoUrl())) {
                    throw new BaseException("店铺内景照信息不能为空");
                }
            }
        }
    }

    /**
     * Fills a new row from the add command, marks it under review and not deleted, stamps both
     * times and inserts it.
     */
    private void createIotBlueActivity(IotLanHaiAddCommand command, InIotBlueSeaActivity blueSeaActivity) {
        blueSeaActivity.setMerchantId(command.getMerchantId());
        blueSeaActivity.setAliMerchantUserId(command.getAliMerchantUserId());
        blueSeaActivity.setIotCategoryId(command.getCategoryId());
        blueSeaActivity.setIsDirected(command.getIsDirected());
        blueSeaActivity.setProvince(command.getProvince());
        blueSeaActivity.setCity(command.getCity());
        blueSeaActivity.setDistrict(command.getDistrict());
        blueSeaActivity.setAddress(command.getAddress());
        blueSeaActivity.setStatus(IotStatusEnum.AUDIT_ING.value);
        blueSeaActivity.setIsDeleted((byte) 0);
        blueSeaActivity.setBusinessLicense(command.getBusinessLicense());
        blueSeaActivity.setBusinessLicenseUrl(command.getBusinessLicenseUrl());
        blueSeaActivity.setFoodServiceLicence(command.getFoodServiceLicence());
        blueSeaActivity.setFoodServiceLicenceUrl(command.getFoodServiceLicenceUrl());
        blueSeaActivity.setFoodHygieneLicense(command.getFoodHygieneLicense());
        blueSeaActivity.setFoodHygieneLicenseUrl(command.getFoodHygieneLicenseUrl());
        blueSeaActivity.setFoodBusinessLicense(command.getFoodBusinessLicense());
        blueSeaActivity.setFoodBusinessLicenseUrl(command.getFoodBusinessLicenseUrl());
        blueSeaActivity.setFoodCirculationLicense(command.getFoodCirculationLicense());
        blueSeaActivity.setFoodCirculationLicenseUrl(command.getFoodCirculationLicenseUrl());
        blueSeaActivity.setFoodProductionLicense(command.getFoodProductionLicense());
        blueSeaActivity.setFoodProductionLicenseUrl(command.getFoodProductionLicenseUrl());
        blueSeaActivity.setShopOutPhoto(command.getShopOutPhoto());
        blueSeaActivity.setShopOutPhotoUrl(command.getShopOutPhotoUrl());
        blueSeaActivity.setShopIndoorPhoto(command.getShopIndoorPhoto());
        blueSeaActivity.setShopIndoorPhotoUrl(command.getShopIndoorPhotoUrl());
        blueSeaActivity.setTobaccoBrandLicense(command.getTobaccoBrandLicense());
        blueSeaActivity.setTobaccoBrandLicenseUrl(command.getTobaccoBrandLicenseUrl());
        blueSeaActivity.setCreateTime(new Date());
        blueSeaActivity.setUpdateTime(new Date());
        // The updates that follow in create address the row by this object's primary key, so the
        // insert must leave the generated id on it.
        inIotBlueSeaActivityMapper.insertSelective(blueSeaActivity);
    }

    /**
     * Picks the Alipay scene name from the category scene and the directed flag: a flag of 0 gives
     * the plain names, any other value the INDIRECT ones; for example the food scene with a flag
     * of 1 gives BLUE_SEA_FOOD_INDIRECT_APPLY. The flag must be non-null.
     */
    private String tranScene(Byte categoryType, Byte isDirected) {
        if (isDirected.equals((byte) 0)) {
            if (IotLanHaiCategoryEnum.FOOD.value.equals(categoryType)) {
                return "BLUE_SEA_FOOD_APPLY";
            } else {
                return "BLUE_SEA_FMCG_APPLY";
            }
        } else {
            if (IotLanHaiCategoryEnum.FOOD.value.equals(categoryType)) {
                return "BLUE_SEA_FOOD_INDIRECT_APPLY";
            } else {
                return "BLUE_SEA_FMCG_INDIRECT_APPLY";
            }
        }
    }

    /**
     * Polls Alipay for one order, maps the remote status onto the local enum, saves the row and
     * returns the new status.
     */
    private Byte query(String orderId, InIotBlueSeaActivity blueSeaActivity) {
        //调用官方接口，更新审核结果
        AliLanHaiQueryModel model = new AliLanHaiQueryModel();
        model.setOrderId(orderId);
        AliLanHaiQueryRequest request = new AliLanHaiQueryRequest();
        request.setBizContent(new JSONWriter().write(model, true));
        AlipayClient client = getClient();
        AliLanHaiQueryResponse response = null;
        try {
            log.info("蓝海活动申请单查询请求：{}", JSONObject.toJSONString(request));
            response = client.execute(request);
            log.info("蓝海活动申请单查询响应：{}", JSONObject.toJSONString(response));
            // A rejected query throws before any change, so the stored status stays as it was;
            // list callers then fall back to it.
            if (!"10000".equals(response.getCode())) {
                log.error("蓝海活动申请单查询失败：{}", response.getSubMsg());
                throw new BaseException("【官方通道报错】" + response.getSubMsg());
            }
            // AUDITING keeps the row under review, FAIL marks it failed with the remote memo as
            // the reason, and any other status, unknown values included, is saved as approved.
            if ("AUDITING".equals(response.getStatus())) {
                blueSeaActivity.setStatus(IotStatusEnum.AUDIT_ING.value);
                blueSeaActivity.setUpdateTime(new Date());
            } else if ("FAIL".equals(response.getStatus())) {
                blueSeaActivity.setStatus(IotStatusEnum.AUDIT_FAIL.value);
                blueSeaActivity.setUpdateTime(new Date());
                blueSeaActivity.setFailReason(response.getMemo());
            } else {
                //TODO 成功后的处理
                blueSeaActivity.setStatus(IotStatusEnum.AUDIT_SUCCESS.value);
                blueSeaActivity.setUpdateTime(new Date());
            }
            // The row is saved on every successful poll, even when the status has not changed,
            // which also moves its update time.
            inIotBlueSeaActivityMapper.updateByPrimaryKeySelective(blueSeaActivity);
            return blueSeaActivity.getStatus();
        } catch (AlipayApiException e) {
            log.error("蓝海活动申请单查询报错：{}", e.getMessage());
            // API exceptions are rethrown as BaseException, which is the type the list methods
            // catch to fall back on the stored status.
            throw new BaseException("蓝海活动申请单查询报错:" + e.getMessage());
        }
    }

    /**
     * Submits the application to Alipay using the fields of the add or edit command, records the
     * outcome on the given row, and on success polls the new order once so the row reflects
     * Alipay's current status.
     */
    private void create(IotLanHaiBaseCommand command, InIotCategory iotCategory, InIotBlueSeaActivity blueSeaActivity) {
        AlipayClient client = getClient();
        AliLanHaiAddModel model = new AliLanHaiAddModel();
        model.setAddress(command.getAddress());
        // The scene comes from the category, but the directed flag comes from the command, not the
        // row.
        model.setBizScene(tranScene(iotCategory.getScene(), command.getIsDirected()));
        // The merchant's Alipay account is sent as its logon, the same value the duplicate checks
        // match on.
        model.setMerchantLogon(command.getAliMerchantUserId());
        model.setProvinceCode(String.valueOf(command.getProvince()));
        model.setCityCode(String.valueOf(command.getCity()));
        model.setDistrictCode(String.valueOf(command.getDistrict()));
        model.setBusinessLic(command.getBusinessLicense());
        model.setFoodServiceLic(command.getFoodServiceLicence());
        model.setFoodHealthLic(command.getFoodHygieneLicense());
        model.setFoodBusinessLic(command.getFoodBusinessLicense());
        model.setFoodCirculateLic(command.getFoodCirculationLicense());
        model.setFoodProductionLic(command.getFoodProductionLicense());
        model.setTobaccoLic(command.getTobaccoBrandLicense());
        model.setShopEntrancePic(command.getShopOutPhoto());
        model.setIndoorPic(command.getShopIndoorPhoto());
        AliLanHaiAddRequest request = new AliLanHaiAddRequest();
        request.setBizContent(new JSONWriter().write(model, true));
        AliLanHaiAddResponse response = null;
        String orderId;
        try {
            log.info("蓝海活动申报请求：{}", request);
            response = client.execute(request);
            log.info("蓝海活动申报响应：{}", JSONObject.toJSONString(response));
            // A non-success code is saved on the row as failed with the sub-message before
            // throwing, so add's own catch finds the status already failed and leaves it alone.
            if (!"10000".equals(response.getCode())) {
                log.error("蓝海活动申报失败，原因：{}", response.getSubMsg());
                blueSeaActivity.setStatus(IotStatusEnum.AUDIT_FAIL.value);
                blueSeaActivity.setFailReason(response.getSubMsg());
                blueSeaActivity.setUpdateTime(new Date());
                inIotBlueSeaActivityMapper.updateByPrimaryKeySelective(blueSeaActivity);
                throw new BaseException("【官方通道报错】" + response.getSubMsg());
            }

            // The order id is saved with the under-review status; from this point failures no
            // longer mark the row failed, because add and edit look for an order id.
            orderId = response.getOrderId();
            blueSeaActivity.setOrderId(orderId);
            blueSeaActivity.setStatus(IotStatusEnum.AUDIT_ING.value);
            blueSeaActivity.setUpdateTime(new Date());
            inIotBlueSeaActivityMapper.updateByPrimaryKeySelective(blueSeaActivity);
        } catch (AlipayApiException e) {
            // When the call itself fails no order exists, so the row is marked failed with the
            // exception's message.
            log.error("蓝海活动申报报错：{}", e);
            blueSeaActivity.setStatus(IotStatusEnum.AUDIT_FAIL.value);
            blueSeaActivity.setFailReason(e.getMessage());
            blueSeaActivity.setUpdateTime(new Date());
            inIotBlueSeaActivityMapper.updateByPrimaryKeySelective(blueSeaActivity);
            throw new BaseException("蓝海活动申请单查询报错:" + e.getMessage());
        }
        // Runs outside the try, so a failed poll here propagates as BaseException after the order
        // id and under-review status are already saved.
        query(orderId, blueSeaActivity);
    }

}
