-- Schema of the agent back office: the tables and columns that the program's SQL uses.
-- Loaded by .ci/run (and by the README's start) into database agent; each statement can run again.
-- Tables of the partner-platform data-access stand-in (stubs: com.brivitra.partner.platform / com.brivinia.partner.platform,
-- In*Mapper.xml). Table = the entity name in snake case without the In/Agent prefix (InAgentManager -> manager).
-- InAgent
CREATE TABLE IF NOT EXISTS `agent` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `address` TEXT,
  `bonus_rate` DECIMAL(18,4),
  `city` INT,
  `company_name` VARCHAR(255),
  `contact` VARCHAR(255),
  `contact_phone` VARCHAR(255),
  `create_time` DATETIME,
  `customer_service_id` BIGINT,
  `end_time` DATETIME,
  `join_time` DATETIME,
  `level` INT,
  `manager_id` BIGINT,
  `p_id` BIGINT,
  `pay_prorata` DECIMAL(18,4),
  `prorata` DECIMAL(18,4),
  `prorata_alipay` DECIMAL(18,4),
  `province` INT,
  `recommend_id` BIGINT,
  `status` INT,
  `term` INT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InAliIsv
CREATE TABLE IF NOT EXISTS `ali_isv` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `ali_key` TEXT,
  `appid` VARCHAR(255),
  `public_key` TEXT,
  `sign_type` VARCHAR(255),
  `name` VARCHAR(128) NULL,
  `pid` VARCHAR(64) NULL,
  `this_prorata` DOUBLE NULL,
  `new_prorata` DOUBLE,
  `effect_time` DATETIME NULL,
  `create_time` DATETIME NULL,
  `update_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InAliPayMerchant
CREATE TABLE IF NOT EXISTS `ali_pay_merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `address` TEXT,
  `ali_isv_id` BIGINT,
  `apply_id` VARCHAR(255),
  `audit_images` TEXT,
  `audit_status` VARCHAR(255),
  `auth_letter` TEXT,
  `avg_price` DECIMAL(18,4),
  `box` VARCHAR(255),
  `branch_shop_name` VARCHAR(255),
  `brand_logo` VARCHAR(255),
  `brand_name` VARCHAR(255),
  `business_certificate` TEXT,
  `business_certificate_expires` TEXT,
  `business_time` DATETIME,
  `category_id` BIGINT,
  `city_code` VARCHAR(255),
  `contact_number` VARCHAR(255),
  `district_code` VARCHAR(255),
  `error_msg` TEXT,
  `implement_id` BIGINT,
  `is_operating_online` INT,
  `isv_uid` VARCHAR(255),
  `latitude` VARCHAR(255),
  `licence` VARCHAR(255),
  `licence_code` VARCHAR(255),
  `licence_expires` VARCHAR(255),
  `licence_name` VARCHAR(255),
  `longitude` VARCHAR(255),
  `main_image` TEXT,
  `main_shop_name` VARCHAR(255),
  `merchant_id` BIGINT,
  `no_smoking` VARCHAR(255),
  `notify_mobile` VARCHAR(255),
  `online_url` TEXT,
  `open_shop_status` TINYINT,
  `other_authorization` VARCHAR(255),
  `parking` VARCHAR(255),
  `pay_status` TINYINT,
  `province_code` VARCHAR(255),
  `request_id` VARCHAR(255),
  `status` TINYINT,
  `store_id` VARCHAR(255),
  `value_added` VARCHAR(255),
  `wifi` VARCHAR(255),
  `update_time` DATETIME NULL,
  `create_time` DATETIME,
  `pay_channel_id` INT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InAudio
CREATE TABLE IF NOT EXISTS `audio` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `device_num` VARCHAR(255),
  `status` TINYINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InAudioQrcodeRef
CREATE TABLE IF NOT EXISTS `audio_qrcode_ref` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `audio_id` BIGINT,
  `mq_second_topic` TEXT,
  `qrcode_id` BIGINT,
  `status` TINYINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InBcrmFeedback
CREATE TABLE IF NOT EXISTS `bcrm_feedback` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `content` TEXT,
  `create_time` DATETIME,
  `manager_id` BIGINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InBcrmToken
CREATE TABLE IF NOT EXISTS `bcrm_token` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `cid` VARCHAR(255),
  `create_time` DATETIME,
  `device_type` TINYINT,
  `manager_id` BIGINT,
  `token` TEXT,
  `uid` VARCHAR(255),
  `version` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InBestpayAuditMsg
CREATE TABLE IF NOT EXISTS `bestpay_audit_msg` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `bestpay_merchant_id` BIGINT,
  `create_time` DATETIME,
  `creator` BIGINT,
  `message` TEXT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InBestpayBranchOffice
CREATE TABLE IF NOT EXISTS `bestpay_branch_office` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `value` VARCHAR(255),
  `name` VARCHAR(128) NULL,
  `pid` BIGINT NULL,
  `level` INT NULL,
  `provider_id` INT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InBestpayDirect
CREATE TABLE IF NOT EXISTS `bestpay_direct` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `region_value` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InBestpayMchConfig
CREATE TABLE IF NOT EXISTS `bestpay_mch_config` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `access_code` VARCHAR(255),
  `bestpay_parent_merchant_id` VARCHAR(255),
  `bestpay_parent_merchant_name` VARCHAR(255),
  `cert_local_path` TEXT,
  `cert_name` TEXT,
  `cert_password` TEXT,
  `data_key` TEXT,
  `deal_key` TEXT,
  `institution_code` VARCHAR(255),
  `institution_type` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InBestpayMerchantModeConfig
CREATE TABLE IF NOT EXISTS `bestpay_merchant_mode_config` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `create_time` DATETIME,
  `data_key` TEXT,
  `merchant_id` BIGINT,
  `merchant_number` VARCHAR(255),
  `transaction_key` TEXT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InCategory
CREATE TABLE IF NOT EXISTS `category` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `full_name` VARCHAR(255),
  `full_value` VARCHAR(255),
  `level` INT,
  `type` INT,
  `value` VARCHAR(255),
  `pid` BIGINT NULL,
  `name` VARCHAR(128) NULL,
  `alis` VARCHAR(128) NULL,
  `industry_id` VARCHAR(32) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InCategoryDetail
CREATE TABLE IF NOT EXISTS `category_detail` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `value` VARCHAR(255),
  `name` VARCHAR(255),
  `is_special` TINYINT,
  `is_good_desc` TINYINT,
  `is_scene` TINYINT,
  `is_use_planning` TINYINT,
  `is_project_planning` TINYINT,
  `is_begin_constract` TINYINT,
  `is_use_land` TINYINT,
  `is_house_saling` TINYINT,
  `is_organisation_code_certificate` TINYINT,
  `is_corporate_registration_certificate` TINYINT,
  `category_tips` TEXT,
  `special_tips` TEXT,
  `good_desc_ph` TEXT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InChinaumsDevice
CREATE TABLE IF NOT EXISTS `chinaums_device` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `create_time` DATETIME,
  `device_code` VARCHAR(255),
  `merchant_id` BIGINT,
  `sign_chainums_merchant_id` BIGINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InComponent
-- component.type holds the menu type text ("menu", ...) that Components writes; /component/add leaves parent_id and is_index
-- unset: a top-level menu (parent 0) not shown on the index (0), as delete and the list read both as numbers
CREATE TABLE IF NOT EXISTS `component` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `parent_id` BIGINT DEFAULT 0,
  `code` VARCHAR(255),
  `create_time` DATETIME,
  `description` TEXT,
  `is_index` TINYINT DEFAULT 0,
  `menu_sort` INT,
  `name` VARCHAR(255),
  `show_name` VARCHAR(255),
  `state` VARCHAR(255),
  `type` VARCHAR(255) NULL,
  `update_time` DATETIME,
  `url` TEXT,
  `sort` INT NULL,
  `icon` VARCHAR(128) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InIotBlueSeaActivity
CREATE TABLE IF NOT EXISTS `iot_blue_sea_activity` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `address` TEXT,
  `ali_merchant_user_id` VARCHAR(255),
  `business_license` VARCHAR(255),
  `business_license_url` TEXT,
  `city` INT,
  `create_time` DATETIME,
  `district` INT,
  `fail_reason` VARCHAR(255),
  `food_business_license` VARCHAR(255),
  `food_business_license_url` TEXT,
  `food_circulation_license` VARCHAR(255),
  `food_circulation_license_url` TEXT,
  `food_hygiene_license` VARCHAR(255),
  `food_hygiene_license_url` TEXT,
  `food_production_license` VARCHAR(255),
  `food_production_license_url` TEXT,
  `food_service_licence` VARCHAR(255),
  `food_service_licence_url` TEXT,
  `iot_category_id` BIGINT,
  `is_deleted` TINYINT,
  `is_directed` TINYINT,
  `merchant_id` BIGINT,
  `order_id` VARCHAR(255),
  `province` INT,
  `shop_indoor_photo` TEXT,
  `shop_indoor_photo_url` TEXT,
  `shop_out_photo` TEXT,
  `shop_out_photo_url` TEXT,
  `status` TINYINT,
  `tobacco_brand_license` VARCHAR(255),
  `tobacco_brand_license_url` TEXT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InIotCategory
CREATE TABLE IF NOT EXISTS `iot_category` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(255),
  `scene` TINYINT,
  `value` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InLaCaraDevice
CREATE TABLE IF NOT EXISTS `la_cara_device` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `create_time` DATETIME,
  `device_code` VARCHAR(255),
  `merchant_id` BIGINT,
  `sign_la_cara_id` BIGINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InAgentManager
CREATE TABLE IF NOT EXISTS `manager` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `agent_id` BIGINT,
  `create_time` DATETIME,
  `email` VARCHAR(255),
  `mobile_phone` VARCHAR(255),
  `name` VARCHAR(255),
  `sex` TINYINT,
  `status` INT,
  `type` TINYINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InMaterial
CREATE TABLE IF NOT EXISTS `material` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `create_time` DATETIME,
  `creator` BIGINT,
  `description` TEXT,
  `name` VARCHAR(255),
  `type` VARCHAR(255),
  `update_time` DATETIME,
  `url` TEXT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InMerchant
-- AutoMerchant
-- merchant: a merchant of a top-level agent has no parent agent or customer service; MerchantRepository reads both as numbers;
-- sub_mch_id: a merchant without a WeChat sub-merchant number holds '', which the first number's authorization record is looked up by
CREATE TABLE IF NOT EXISTS `merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `address` TEXT,
  `agent_id` BIGINT,
  `ali_user_id` VARCHAR(255),
  `app_auth_token` TEXT,
  `city` INT,
  `contact` VARCHAR(255),
  `create_time` DATETIME,
  `dis` VARCHAR(255),
  `email` VARCHAR(255),
  `flag_id` VARCHAR(255),
  `manager_id` BIGINT,
  `mobile_phone` VARCHAR(255),
  `name` VARCHAR(255),
  `p_agent_id` BIGINT DEFAULT 0,
  `province` INT,
  `sub_mch_id` VARCHAR(255) DEFAULT '',
  `update_time` DATETIME,
  `ali_prorara_limit` DECIMAL(16,2) NULL,
  `prorara_limit` DOUBLE,
  `goods_description` VARCHAR(255),
  `customer_service_id` BIGINT DEFAULT 0,
  `status` INT,
  `openid` VARCHAR(255),
  `cid` VARCHAR(255),
  `category` VARCHAR(255),
  `logo_url` VARCHAR(255),
  `pay_prorata` DECIMAL(18,4),
  `pay_count` VARCHAR(255),
  `can_delete` VARCHAR(255),
  `pay_tag` INT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InMerchantApplication
CREATE TABLE IF NOT EXISTS `merchant_application` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `appid` VARCHAR(255),
  `application_name` VARCHAR(255),
  `application_picture` TEXT,
  `appsecret` TEXT,
  `create_time` DATETIME,
  `first_url` TEXT,
  `is_show` TINYINT,
  `merchant_id` BIGINT,
  `status` TINYINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InMerchantComponentMenuHasProduct
CREATE TABLE IF NOT EXISTS `merchant_component_menu_has_product` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_component_id` INT,
  `product_id` BIGINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InMerchantRegister
CREATE TABLE IF NOT EXISTS `merchant_register` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `address` TEXT,
  `appid` VARCHAR(255),
  `contact` VARCHAR(255),
  `email` VARCHAR(255),
  `merchant_no` VARCHAR(255),
  `mobile_phone` VARCHAR(255),
  `name` VARCHAR(255),
  `org_id` VARCHAR(255),
  `out_merchant_no` VARCHAR(255),
  `return_status` TINYINT,
  `return_url` TEXT,
  `sign_merchant_base_id` BIGINT,
  `status` TINYINT,
  `create_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InMerchantRegisterReturnBackr
CREATE TABLE IF NOT EXISTS `merchant_register_return_backr` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `create_time` DATETIME,
  `merchant_register_id` BIGINT,
  `return_count` INT,
  `return_time_list` TEXT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InMerchantRoleHasMerchantComponent
CREATE TABLE IF NOT EXISTS `merchant_role_has_merchant_component` (
  `merchant_component_id` BIGINT,
  `merchant_role_id` BIGINT,
  PRIMARY KEY (`merchant_component_id`, `merchant_role_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InMerchantUseProduct
CREATE TABLE IF NOT EXISTS `merchant_use_product` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `agent_id` BIGINT,
  `create_time` DATETIME,
  `end_time` DATETIME,
  `manager_id` BIGINT,
  `merchant_id` BIGINT,
  `p_agent_id` BIGINT,
  `product_id` BIGINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- AgentMerchantUser, InMerchantUser
CREATE TABLE IF NOT EXISTS `merchant_user` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `enable` TINYINT,
  `merchant_id` BIGINT,
  `openid` VARCHAR(255),
  `password` VARCHAR(255),
  `store_user_id` BIGINT,
  `username` VARCHAR(255),
  `create_time` DATETIME,
  `edit_username_count` INT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- AgentMerchantUserHasMerchantRole, InMerchantUserHasMerchantRole
CREATE TABLE IF NOT EXISTS `merchant_user_has_merchant_role` (
  `merchant_role_id` BIGINT,
  `merchant_user_id` BIGINT,
  PRIMARY KEY (`merchant_role_id`, `merchant_user_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InMessage
CREATE TABLE IF NOT EXISTS `message` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `accept_id` BIGINT,
  `content` TEXT,
  `create_time` DATETIME,
  `creator` BIGINT,
  `enable` TINYINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InNotice
CREATE TABLE IF NOT EXISTS `notice` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `attachment` TEXT,
  `content` TEXT,
  `create_time` DATETIME,
  `creator` BIGINT,
  `plat` TINYINT,
  `published` TINYINT,
  `release_time` DATETIME,
  `title` TEXT,
  `type` INT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InOpenApplication
CREATE TABLE IF NOT EXISTS `open_application` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `app_id` VARCHAR(255),
  `create_time` DATETIME,
  `creator` BIGINT,
  `display_terminal` INT,
  `icon` VARCHAR(255),
  `key` TEXT,
  `name` VARCHAR(255),
  `serial_number` BIGINT,
  `status` INT,
  `update_time` DATETIME,
  `url` TEXT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InOpenMerchantNo
CREATE TABLE IF NOT EXISTS `open_merchant_no` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_no` VARCHAR(255),
  `open_org_id` BIGINT,
  `out_merchant_no` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InOpenOrg
CREATE TABLE IF NOT EXISTS `open_org` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `org_id` VARCHAR(255),
  `agent_id` BIGINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InOperationLog
CREATE TABLE IF NOT EXISTS `operation_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `ip` VARCHAR(255),
  `user_name` VARCHAR(255),
  `account_name` VARCHAR(255),
  `channel` INT,
  `exception_info` TEXT,
  `mobile_phone` VARCHAR(255),
  `oper_time` DATETIME,
  `processing_time_millis` BIGINT,
  `request_desc` TEXT,
  `request_params` TEXT,
  `request_path` VARCHAR(255),
  `status` INT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InOrderException
CREATE TABLE IF NOT EXISTS `order_exception` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `exception` VARCHAR(255),
  `order_id` BIGINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InOrderPayPosterTmp
CREATE TABLE IF NOT EXISTS `order_pay_poster_tmp` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `pay_entry` TINYINT,
  `poster_oss` TEXT,
  `status` TINYINT NULL,
  `poster_url` VARCHAR(255) NULL,
  `create_time` DATETIME NULL,
  `update_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InPayMerchantChannel
CREATE TABLE IF NOT EXISTS `pay_merchant_channel` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `is_signed` TINYINT,
  `merchant_id` BIGINT,
  `pay_channel_id` INT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InPayMerchantConf
CREATE TABLE IF NOT EXISTS `pay_merchant_conf` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT,
  `pay_channel_id` INT,
  `pay_entry` TINYINT,
  `pay_type` TINYINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InProductAudit
CREATE TABLE IF NOT EXISTS `product_audit` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `create_time` DATETIME,
  `enable` TINYINT,
  `merchant_id` BIGINT,
  `product_id` BIGINT,
  `status` TINYINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InProductAuditMsg
CREATE TABLE IF NOT EXISTS `product_audit_msg` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `audit_msg` TEXT,
  `create_time` DATETIME,
  `manager_id` BIGINT,
  `merchant_id` BIGINT,
  `product_audit_id` BIGINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InProrata
CREATE TABLE IF NOT EXISTS `prorata` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `effect_time` DATETIME,
  `new_prorata` DOUBLE,
  `this_prorata` DOUBLE,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InProrataSettlementUpload
CREATE TABLE IF NOT EXISTS `prorata_settlement_upload` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `create_time` DATETIME,
  `file_type` INT,
  `link` VARCHAR(255),
  `operation_type` INT,
  `status` INT,
  `update_time` DATETIME,
  `year_month` INT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InQrcode
CREATE TABLE IF NOT EXISTS `qrcode` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `amount` DECIMAL(18,4),
  `create_time` DATETIME,
  `detail` TEXT,
  `merchant_id` BIGINT,
  `name` VARCHAR(255),
  `status` TINYINT,
  `store_id` BIGINT,
  `store_user_id` BIGINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InQrcodeBatch
CREATE TABLE IF NOT EXISTS `qrcode_batch` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `batch_no` BIGINT,
  `create_time` DATETIME,
  `creator` BIGINT,
  `delete_status` TINYINT,
  `download_url` TEXT,
  `number` BIGINT,
  `status` TINYINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InQrcodeUnactivated
CREATE TABLE IF NOT EXISTS `qrcode_unactivated` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `batch_no` BIGINT,
  `content` TEXT,
  `create_time` DATETIME,
  `qrcode_id` BIGINT,
  `qrcode_number` VARCHAR(255),
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InRegionAssociate
CREATE TABLE IF NOT EXISTS `region_associate` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `region_id` BIGINT,
  `signed_region_id` BIGINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InRoleHasComponent
CREATE TABLE IF NOT EXISTS `role_has_component` (
  `component_id` BIGINT,
  `role_id` BIGINT,
  PRIMARY KEY (`component_id`, `role_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InScheduleJob
CREATE TABLE IF NOT EXISTS `schedule_job` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `job_name` VARCHAR(64) NULL,
  `job_group` VARCHAR(64) NULL,
  `bean_name` VARCHAR(128) NULL,
  `method_name` VARCHAR(128) NULL,
  `params` VARCHAR(512) NULL,
  `cron_expression` VARCHAR(64) NULL,
  `status` INT NULL,
  `remark` VARCHAR(255) NULL,
  `create_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignAuditMsg
CREATE TABLE IF NOT EXISTS `sign_audit_msg` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `create_time` DATETIME,
  `creator` BIGINT,
  `merchant_id` BIGINT,
  `message` TEXT,
  `pay_channel_id` INT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignBestMerchant (bank_account_number holds RSA cipher text, 344 characters with the settings' 2048-bit key)
-- SignBestMerchantRepostory never writes pay_channel_id and the Bestpay backfill reads it back for the pay configuration: a row is on Bestpay (10)
CREATE TABLE IF NOT EXISTS `sign_best_merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `account_name` VARCHAR(255),
  `account_number` VARCHAR(255),
  `account_type` INT,
  `application_type` TINYINT,
  `apply_code` VARCHAR(255),
  `area_code` VARCHAR(255),
  `bank` VARCHAR(255),
  `bank_account_number` TEXT,
  `bank_address` TEXT,
  `branch_office` VARCHAR(255),
  `business_license_photo` TEXT,
  `business_scope` TEXT,
  `checkstand_photo` TEXT,
  `city_code` VARCHAR(255),
  `contact_name` VARCHAR(255),
  `contact_phone` VARCHAR(255),
  `contract_deadline` DATETIME,
  `contract_period` INT,
  `contract_start_time` DATETIME,
  `create_time` DATETIME,
  `document_photo_negative` TEXT,
  `document_photo_positive` TEXT,
  `door_photo` TEXT,
  `encrypted` TINYINT,
  `found_time` DATETIME,
  `interior_photo` TEXT,
  `joined_platform` VARCHAR(255),
  `login_no` VARCHAR(255),
  `mcc_code` VARCHAR(255),
  `mch_config_id` BIGINT,
  `merchant_address` TEXT,
  `merchant_detail_address` TEXT,
  `merchant_id` BIGINT,
  `merchant_name` VARCHAR(255),
  `merchant_simple_name` VARCHAR(255),
  `operating_period_deadline` DATETIME,
  `operating_period_is_long` INT,
  `operating_period_start_time` DATETIME,
  `operator_no` VARCHAR(255),
  `other_info` TEXT,
  `pay_channel_id` INT DEFAULT 10,
  `post_code` VARCHAR(255),
  `province_code` VARCHAR(255),
  `registration_number` VARCHAR(255),
  `settlement_cycle` INT,
  `sign_mode` INT,
  `special_industry_info` TEXT,
  `status` INT,
  `sub_branch` VARCHAR(255),
  `sub_merchant` VARCHAR(255),
  `update_time` DATETIME,
  `version` VARCHAR(255),
  `sign_status` TINYINT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignBestMerchantStore
CREATE TABLE IF NOT EXISTS `sign_best_merchant_store` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `attribution_grid` VARCHAR(255),
  `baidu_gps_address` TEXT,
  `business_license_address` TEXT,
  `campus_name` VARCHAR(255),
  `career_type` VARCHAR(255),
  `career_type_name` VARCHAR(255),
  `create_time` DATETIME,
  `door_photo` TEXT,
  `gps_address` TEXT,
  `interior_photo` TEXT,
  `machine_placement_photo` TEXT,
  `merchant_id` BIGINT,
  `operating_organization` VARCHAR(255),
  `province_store_name` VARCHAR(255),
  `qrcode_photo` TEXT,
  `store_address` TEXT,
  `store_address_name` TEXT,
  `store_area` INT,
  `store_name` VARCHAR(255),
  `store_simple_name` VARCHAR(255),
  `tenxun_gps_address` TEXT,
  `township_village` VARCHAR(255),
  `update_time` DATETIME,
  `yes_no_campus` INT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignChinaumsMerchant
CREATE TABLE IF NOT EXISTS `sign_chinaums_merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `chinaums_number` VARCHAR(255),
  `create_time` DATETIME,
  `img_bank_card_agreement` TEXT,
  `img_terminal_sales_agreement` TEXT,
  `merchant_id` BIGINT,
  `pay_channel_id` INT,
  `status` TINYINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignImage
CREATE TABLE IF NOT EXISTS `sign_image` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `channel` TINYINT,
  `create_time` DATETIME,
  `media_id` VARCHAR(255),
  `merchant_id` BIGINT,
  `p_id` INT,
  `type` INT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignLBFMerchant
-- LBFMerchantRepository reads encrypted, SignMyBankMerchant writes back mer_status and ylb_status, as numbers: a row written without them holds 0 (not encrypted, disabled, not signed)
CREATE TABLE IF NOT EXISTS `sign_lbf_merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `account_bank` VARCHAR(255),
  `account_bank_number` VARCHAR(255),
  `account_name` VARCHAR(255),
  `account_number` TEXT,
  `application_time` DATETIME,
  `bankcard_turnover` DECIMAL(18,4),
  `business_address` TEXT,
  `business_hours` DECIMAL(18,4),
  `business_product` VARCHAR(255),
  `business_site_area` DECIMAL(18,4),
  `business_site_nature` TINYINT,
  `category` VARCHAR(255),
  `contact` VARCHAR(255),
  `corporate_representative` VARCHAR(255),
  `create_time` DATETIME,
  `creator` BIGINT,
  `email` VARCHAR(255),
  `encrypted` TINYINT DEFAULT 0,
  `fax` VARCHAR(255),
  `img_account` TEXT,
  `img_checkstand` TEXT,
  `img_commodity` TEXT,
  `img_indoor_panorama` TEXT,
  `img_legalperson_contrary` TEXT,
  `img_legalperson_front` TEXT,
  `img_license_transcript` TEXT,
  `img_lintel` TEXT,
  `img_organization` TEXT,
  `img_others` TEXT,
  `img_payee` TEXT,
  `img_tax_registration` TEXT,
  `independent_stores` TINYINT,
  `installment_number` VARCHAR(255),
  `lbf_merchant_name` VARCHAR(255),
  `lease_time` DATETIME,
  `lfq_turnover` DECIMAL(18,4),
  `license_type` VARCHAR(255),
  `merchant_id` BIGINT,
  `merchant_number_time` DATETIME,
  `mobile_phone` TEXT,
  `parent_company_name` VARCHAR(255),
  `pay_channel_id` INT,
  `registered_address` TEXT,
  `reject_reason` VARCHAR(255),
  `remark` TEXT,
  `request_id` VARCHAR(255),
  `salesslip_turnover` DECIMAL(18,4),
  `schedule` VARCHAR(255),
  `sign_status` TINYINT,
  `start_business_time` DATETIME,
  `telephone` VARCHAR(255),
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignMerchantBaseInfo
CREATE TABLE IF NOT EXISTS `sign_merchant_base_info` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `bank_account_name` VARCHAR(255),
  `bank_account_no` VARCHAR(255),
  `bank_account_type` TINYINT,
  `bank_card_front` VARCHAR(255),
  `bank_city` VARCHAR(255),
  `bank_clear_no` VARCHAR(255),
  `bank_name` VARCHAR(255),
  `bank_no` VARCHAR(255),
  `bank_province` VARCHAR(255),
  `business_license_img` TEXT,
  `business_merchant_name` VARCHAR(255),
  `business_registered_address` TEXT,
  `business_registered_number` VARCHAR(255),
  `certificate_back_img` TEXT,
  `certificate_begin` DATETIME,
  `certificate_code` TEXT,
  `certificate_end` DATETIME,
  `certificate_front_img` TEXT,
  `certificate_is_long` TINYINT,
  `certificate_name` TEXT,
  `certificate_type` TINYINT,
  `contact_email` VARCHAR(255),
  `contact_mobile` VARCHAR(255),
  `contact_name` VARCHAR(255),
  `contact_wx_number` VARCHAR(255),
  `industry_license_photo_img` TEXT,
  `lkl_agreement_img` TEXT,
  `lkl_biz_content` TEXT,
  `lkl_mcc_code` VARCHAR(255),
  `merchant_address` TEXT,
  `merchant_city` VARCHAR(255),
  `merchant_district` VARCHAR(255),
  `merchant_id` BIGINT,
  `merchant_province` VARCHAR(255),
  `merchant_type` VARCHAR(255),
  `my_bank_deal_type` VARCHAR(255),
  `my_bank_mcc_code` VARCHAR(255),
  `organization_code` VARCHAR(255),
  `organization_code_validity_period_img` TEXT,
  `personal_photo_img` TEXT,
  `service_phone_no` VARCHAR(255),
  `short_name` VARCHAR(255),
  `store_cashier_img` TEXT,
  `store_head_img` TEXT,
  `store_view_img` TEXT,
  `ali_auth_letter_img` TEXT,
  `app_download_address` TEXT,
  `app_online` TINYINT,
  `app_scene` TINYINT,
  `app_screen_shot_img` TEXT,
  `business_scope` TEXT,
  `business_term_begin` DATETIME,
  `business_term_end` DATETIME,
  `business_term_is_long` TINYINT,
  `certificate_holder_type` TINYINT,
  `contact_ali_username` TEXT,
  `create_time` DATETIME,
  `display_name` TEXT,
  `good_description` TEXT,
  `manager_id` BIGINT,
  `my_bank_sms_code` TEXT,
  `my_bank_sms_vaild_code` TEXT,
  `offline_scene` TINYINT,
  `organization_code_validity_period_begin` DATETIME,
  `organization_code_validity_period_end` DATETIME,
  `organization_code_validity_period_is_long` TINYINT,
  `others_img` TEXT,
  `public_number_screen_shot_img` TEXT,
  `register_id` BIGINT,
  `special_qualification_img` TEXT,
  `store_address` TEXT,
  `update_time` DATETIME,
  `website` TEXT,
  `website_scene` TINYINT,
  `wx_category` TEXT,
  `wx_public_number_name` TEXT,
  `wx_public_number_scene` TINYINT,
  `merchant_register_id` BIGINT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignMerchantFee
CREATE TABLE IF NOT EXISTS `sign_merchant_fee` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `channel_type` VARCHAR(255),
  `create_time` DATETIME,
  `fee_type` VARCHAR(255),
  `fee_vaule` VARCHAR(255),
  `merchant_id` BIGINT,
  `merchant_register_id` BIGINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignMyBankFee
CREATE TABLE IF NOT EXISTS `sign_my_bank_fee` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `channel_type` VARCHAR(255),
  `fee_type` VARCHAR(255),
  `fee_value` DECIMAL(18,4),
  `merchant_id` BIGINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignMyBankMerchant
CREATE TABLE IF NOT EXISTS `sign_my_bank_merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `account_no` VARCHAR(255),
  `account_type` VARCHAR(255),
  `address` TEXT,
  `agreed` TINYINT,
  `alias` VARCHAR(255),
  `app_id` VARCHAR(255),
  `auth_code` VARCHAR(255),
  `bank_card_no` VARCHAR(255),
  `bank_card_photo` TEXT,
  `bank_cert_name` TEXT,
  `branch_city` VARCHAR(255),
  `branch_name` VARCHAR(255),
  `branch_province` VARCHAR(255),
  `buss_auth_num` VARCHAR(255),
  `cashier_photo` TEXT,
  `cert_holder_address` TEXT,
  `cert_no` TEXT,
  `cert_org_code` TEXT,
  `cert_photo_a` TEXT,
  `cert_photo_b` TEXT,
  `cert_type` TEXT,
  `city` VARCHAR(255),
  `contact_line` VARCHAR(255),
  `contact_mobile` VARCHAR(255),
  `contact_name` VARCHAR(255),
  `contact_wechat_number` VARCHAR(255),
  `create_time` DATETIME,
  `deal_type` VARCHAR(255),
  `disable_reason` VARCHAR(255),
  `district` VARCHAR(255),
  `email` VARCHAR(255),
  `enable_reason` VARCHAR(255),
  `industry_license_photo` TEXT,
  `isv_id` BIGINT,
  `isv_name` VARCHAR(255),
  `legal_person` VARCHAR(255),
  `license_photo` TEXT,
  `mcc` VARCHAR(255),
  `mer_status` TINYINT DEFAULT 0,
  `merchant_id` BIGINT,
  `merchant_name` VARCHAR(255),
  `merchant_num` VARCHAR(255),
  `merchant_type` VARCHAR(255),
  `my_bank_merchant_id` VARCHAR(255),
  `my_bank_status` TINYINT,
  `oss_key` TEXT,
  `other_bank_card_no` VARCHAR(255),
  `other_photo` TEXT,
  `partner_type` VARCHAR(255),
  `path` VARCHAR(255),
  `pay_channel_id` INT,
  `pay_channel_list` TEXT,
  `pay_entry` TINYINT,
  `pay_type` TINYINT,
  `personal_photo` TEXT,
  `prg_photo` TEXT,
  `principal_cert_no` TEXT,
  `principal_cert_type` TEXT,
  `principal_mobile` VARCHAR(255),
  `principal_person` VARCHAR(255),
  `province` VARCHAR(255),
  `service_phone_no` VARCHAR(255),
  `settle_mode` VARCHAR(255),
  `shop_photo` TEXT,
  `sign_status` TINYINT,
  `signed_time` DATETIME,
  `smid` VARCHAR(255),
  `store_photo` TEXT,
  `store_view_photo` TEXT,
  `store_cashier_photo` TEXT,
  `merchant_agreement_photo` TEXT,
  `subscribe_app_id` VARCHAR(255),
  `subscribe_merch_id` VARCHAR(255),
  `support_prepayment` TINYINT,
  `support_stage` TINYINT,
  `trade_type_list` TEXT,
  `update_time` DATETIME,
  `wx_pid` VARCHAR(255),
  `ylb_status` TINYINT DEFAULT 0,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignMyBankWechatChannel
CREATE TABLE IF NOT EXISTS `sign_my_bank_wechat_channel` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT,
  `channel_id` VARCHAR(255),
  `fail_reason` VARCHAR(255),
  `status` VARCHAR(255),
  `wechat_merch_id` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignXingYeAccount
CREATE TABLE IF NOT EXISTS `sign_xing_ye_account` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `account_code` TEXT,
  `account_name` VARCHAR(255),
  `account_type` VARCHAR(255),
  `address` TEXT,
  `bank_id` BIGINT,
  `bank_name` VARCHAR(255),
  `city` VARCHAR(255),
  `contact_line` VARCHAR(255),
  `county` VARCHAR(255),
  `create_time` DATETIME,
  `encrypted` TINYINT,
  `id_card` TEXT,
  `id_card_type` VARCHAR(255),
  `merchant_id` BIGINT,
  `pay_channel_id` BIGINT,
  `province` VARCHAR(255),
  `tel` TEXT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignXingYeMerchant
CREATE TABLE IF NOT EXISTS `sign_xing_ye_merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `ch_pay_auth` VARCHAR(255),
  `create_time` DATETIME,
  `fee_type` VARCHAR(255),
  `is_have_wx_public` INT,
  `mch_deal_type` VARCHAR(255),
  `mch_id` VARCHAR(255),
  `merchant_id` BIGINT,
  `name` VARCHAR(255),
  `out_merchant_id` BIGINT,
  `pay_channel_id` BIGINT,
  `remark` TEXT,
  `secret_key` TEXT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignXingYeMerchantDetail
-- RSA cipher text of a stored phone, id card or account number is 344 characters with the 2048-bit key of the settings
CREATE TABLE IF NOT EXISTS `sign_xing_ye_merchant_detail` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `address` TEXT,
  `business_license` VARCHAR(255),
  `city` VARCHAR(255),
  `county` VARCHAR(255),
  `create_time` DATETIME,
  `customer_phone` TEXT,
  `email` VARCHAR(255),
  `encrypted` TINYINT,
  `err_msg` TEXT,
  `id_code` TEXT,
  `indentity_photo` TEXT,
  `indentity_photo_oss` TEXT,
  `indentity_photo_url` TEXT,
  `industr_id` BIGINT,
  `legal_person` VARCHAR(255),
  `license_photo` TEXT,
  `license_photo_oss` TEXT,
  `license_photo_url` TEXT,
  `merchant_id` BIGINT,
  `merchant_short_name` VARCHAR(255),
  `org_photo` TEXT,
  `org_photo_oss` TEXT,
  `org_photo_url` TEXT,
  `pay_channel_id` BIGINT,
  `principal` VARCHAR(255),
  `principal_mobile` TEXT,
  `protocol_photo` TEXT,
  `protocol_photo_oss` TEXT,
  `protocol_photo_url` TEXT,
  `province` VARCHAR(255),
  `status` TINYINT,
  `tel` TEXT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignedBank
CREATE TABLE IF NOT EXISTS `signed_bank` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(255),
  `type` INT,
  `value` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignedRegion
CREATE TABLE IF NOT EXISTS `signed_region` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `full_value` VARCHAR(255),
  `level` INT,
  `type` INT,
  `value` VARCHAR(255),
  `pid` BIGINT NULL,
  `name` VARCHAR(64) NULL,
  `full_name` VARCHAR(255) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InStore
CREATE TABLE IF NOT EXISTS `store` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `address` TEXT,
  `api_store_id` VARCHAR(255),
  `city` INT,
  `latitude` VARCHAR(255),
  `longitude` VARCHAR(255),
  `merchant_id` BIGINT,
  `province` INT,
  `store_name` VARCHAR(255),
  `store_no` VARCHAR(255),
  `enable` TINYINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InStoreUser
CREATE TABLE IF NOT EXISTS `store_user` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT,
  `realname` VARCHAR(255),
  `store_id` BIGINT,
  `create_time` DATETIME,
  `enable` TINYINT,
  `mobile_phone` VARCHAR(255),
  `portrait` VARCHAR(255),
  `sex` TINYINT,
  `type` TINYINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSysDictItem
CREATE TABLE IF NOT EXISTS `sys_dict_item` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `item_code` VARCHAR(255),
  `item_name` VARCHAR(255),
  `type_code` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InUser
CREATE TABLE IF NOT EXISTS `user` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `create_time` DATETIME,
  `creator` BIGINT,
  `enable` INT,
  `manager_id` BIGINT,
  `password` VARCHAR(255),
  `update_time` DATETIME,
  `username` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- AgentUserHasRole
CREATE TABLE IF NOT EXISTS `user_has_role` (
  `role_id` BIGINT,
  `user_id` BIGINT,
  PRIMARY KEY (`role_id`, `user_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InWorkLogging
CREATE TABLE IF NOT EXISTS `work_logging` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `agent_id` BIGINT,
  `content` TEXT,
  `customer_service_id` BIGINT,
  `mobile_phone` VARCHAR(255),
  `create_time` DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InWXAppletDeploy
CREATE TABLE IF NOT EXISTS `wx_applet_deploy` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `audit_info` TEXT,
  `auditid` BIGINT,
  `create_time` DATETIME,
  `deploy_time` DATETIME,
  `merchant_id` BIGINT,
  `product_id` BIGINT,
  `remark` TEXT,
  `status` INT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- AgentWXAppletToken, InWXAppletToken
CREATE TABLE IF NOT EXISTS `wx_applet_token` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `authorizer_appid` VARCHAR(255),
  `authorizer_refresh_token` TEXT,
  `authorizer_secret` TEXT,
  `create_time` DATETIME,
  `merchant_id` BIGINT,
  `pay_switch` INT,
  `product_id` BIGINT,
  `qrcode_url` TEXT,
  `status` INT,
  `update_time` DATETIME,
  `user_name` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InWXIsv
CREATE TABLE IF NOT EXISTS `wx_isv` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `api_v3_key` TEXT,
  `apiclient_private_key` TEXT,
  `cert_serilno` TEXT,
  `mch_id` VARCHAR(255),
  `name` VARCHAR(128) NULL,
  `app_id` VARCHAR(64) NULL,
  `app_key` VARCHAR(128) NULL,
  `cert_local_path` VARCHAR(255) NULL,
  `cert_password` VARCHAR(128) NULL,
  `app_secret` VARCHAR(128) NULL,
  `free_charge_coupon` TINYINT NULL,
  `this_prorata` DOUBLE NULL,
  `new_prorata` DOUBLE NULL,
  `effect_time` DATETIME NULL,
  `create_time` DATETIME NULL,
  `update_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InWxMerchantRegion
CREATE TABLE IF NOT EXISTS `wx_merchant_region` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(255),
  `p_id` INT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InWXPayMerchant
-- WXPayMerchantRepository reads pay_channel_id and the three sign steps back on every update, which a row written by the app never sets: a new row is on WeChat Pay (1) with its steps not passed ('0');
-- a row written by the generic onboarding (plain values) is not encrypted (0)
CREATE TABLE IF NOT EXISTS `wx_pay_merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `status` TINYINT,
  `account_bank` TEXT,
  `account_bank_branch` TEXT,
  `account_bank_branch_no` TEXT,
  `account_bank_full_name` TEXT,
  `account_name` TEXT,
  `account_number` TEXT,
  `account_type` TEXT,
  `account_verification_status` TEXT DEFAULT '0',
  `agreement_signed_status` TEXT DEFAULT '0',
  `app_download_address` TEXT,
  `app_online` TINYINT,
  `app_scene` TINYINT,
  `app_screen_shot` TEXT,
  `applyment_id` TEXT,
  `bank_card_front` TEXT,
  `begin_constract` TEXT,
  `biz_address_code` TEXT,
  `biz_store_name` TEXT,
  `biz_sub_appid` TEXT,
  `business_addition_msg` TEXT,
  `business_code` TEXT,
  `business_license` TEXT,
  `business_scope` TEXT,
  `business_term` DATETIME,
  `business_term_end` DATETIME,
  `business_term_is_long` INT,
  `category` TEXT,
  `category_full_name` TEXT,
  `cert_copy` TEXT,
  `cert_number` TEXT,
  `cert_type` TEXT,
  `certificate_letter_copy` TEXT,
  `certificate_number` TEXT,
  `certificate_validity_period_begin` DATETIME,
  `certificate_validity_period_end` DATETIME,
  `certificate_validity_period_is_long` INT,
  `city_of_account_bank` TEXT,
  `city_of_account_bank_full_name` TEXT,
  `contact` TEXT,
  `corporate_registration_certificate` TEXT,
  `create_time` DATETIME,
  `creator` BIGINT,
  `data_audit_status` TEXT DEFAULT '0',
  `email` TEXT,
  `encrypted` TINYINT DEFAULT 0,
  `free_charge_coupon` TINYINT,
  `good_description` TEXT,
  `house_saling` TEXT,
  `id_card_number` TEXT,
  `indoor_pic` TEXT,
  `merchant_app_id` TEXT,
  `merchant_id` BIGINT,
  `merchant_name` TEXT,
  `merchant_simple_name` TEXT,
  `mini_program_scene` TINYINT,
  `mini_program_screen_shot` TEXT,
  `mobile_phone` TEXT,
  `name_of_certificate_holder` TEXT,
  `offline_scene` TINYINT,
  `organisation_code_certificate` TEXT,
  `organization_code` TEXT,
  `organization_code_scanning_part` TEXT,
  `organization_code_validity_period_begin` DATETIME,
  `organization_code_validity_period_end` DATETIME,
  `organization_code_validity_period_is_long` INT,
  `others` TEXT,
  `pay_channel_id` INT DEFAULT 1,
  `photocopy` TEXT,
  `photocopy_of_certificate` TEXT,
  `photocopy_of_certificate_back` TEXT,
  `plateform_status` TINYINT,
  `project_planning` TEXT,
  `public_number_screen_shot` TEXT,
  `refund_apply` TEXT,
  `register_number` TEXT,
  `registered_address` TEXT,
  `service_telephone` TEXT,
  `settlement_rule_id` INT,
  `sign_time` DATETIME,
  `sign_url` TEXT,
  `special_qualification` TEXT,
  `store_address` TEXT,
  `store_entrance_pic` TEXT,
  `sub_corp_id` TEXT,
  `subject_type` TINYINT,
  `type_of_certificate` TEXT,
  `type_of_certificate_holder` TINYINT,
  `update_time` DATETIME,
  `use_land` TEXT,
  `use_planning` TEXT,
  `verify_status` TINYINT,
  `web_authorisation` TEXT,
  `website` TEXT,
  `website_scene` TINYINT,
  `wework_pics` TEXT,
  `wework_scene` TINYINT,
  `wx_appid_conf` TINYINT,
  `wx_isv_id` BIGINT,
  `wx_public_number_name` TEXT,
  `wx_public_number_scene` TINYINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InXingYeArea
CREATE TABLE IF NOT EXISTS `xing_ye_area` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `district` VARCHAR(255),
  `level` INT,
  `name` VARCHAR(255),
  `parent_id` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InXingYeBank
CREATE TABLE IF NOT EXISTS `xing_ye_bank` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `bank_code` VARCHAR(255),
  `name` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InXingYeIdustry
CREATE TABLE IF NOT EXISTS `xing_ye_idustry` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(255),
  `trade_code` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InAgentRole
-- agent_role, user_has_role (RoleRepository, RoleDalMapper)
CREATE TABLE IF NOT EXISTS `agent_role` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(255),
  `create_time` DATETIME,
  `name` VARCHAR(255),
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- InSignAliAuthMerchant
CREATE TABLE IF NOT EXISTS `sign_ali_auth_merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `create_time` DATETIME,
  `isv_id` BIGINT,
  `isv_name` VARCHAR(255),
  `merchant_id` BIGINT,
  `merchant_num` VARCHAR(255),
  `pay_channel_id` INT,
  `sign_status` TINYINT,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `sign_lkl_poly_merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `unionpay_wallet_fee` DECIMAL(16,4) NULL,
  `address` VARCHAR(255) NULL,
  `county_code` VARCHAR(255) NULL,
  `city_code` VARCHAR(255) NULL,
  `province_code` VARCHAR(255) NULL,
  `legal_representative_name` VARCHAR(255) NULL,
  `certificate_type` TINYINT NULL,
  `certificate_number` VARCHAR(255) NULL,
  `certificate_start` DATETIME NULL,
  `certificate_end` DATETIME NULL,
  `certificate_is_long` INT NULL,
  `contact_mobile` VARCHAR(255) NULL,
  `lakala_merchant_name` VARCHAR(255) NULL,
  `biz_name` VARCHAR(255) NULL,
  `business_license_number` VARCHAR(255) NULL,
  `mcc_code` VARCHAR(255) NULL,
  `biz_content` VARCHAR(255) NULL,
  `merchant_type` TINYINT NULL,
  `alipay_wallet_fee` DECIMAL(16,4) NULL,
  `wechat_pay_fee` DECIMAL(16,4) NULL,
  `settle_period` VARCHAR(255) NULL,
  `id_card` VARCHAR(255) NULL,
  `account_kind` TINYINT NULL,
  `account_name` VARCHAR(255) NULL,
  `account_no` VARCHAR(255) NULL,
  `clearing_bank_no` VARCHAR(255) NULL,
  `openning_bank_name` VARCHAR(255) NULL,
  `openning_bank_no` VARCHAR(255) NULL,
  `img_agreement` VARCHAR(255) NULL,
  `img_cashier` VARCHAR(255) NULL,
  `img_store` VARCHAR(255) NULL,
  `img_lintel` VARCHAR(255) NULL,
  `img_personal_photo` VARCHAR(255) NULL,
  `img_business_licence` VARCHAR(255) NULL,
  `img_bank_card` VARCHAR(255) NULL,
  `img_passport` VARCHAR(255) NULL,
  `img_id_card_behind` VARCHAR(255) NULL,
  `img_id_card_front` VARCHAR(255) NULL,
  `merchant_id` BIGINT NULL,
  `sign_status` TINYINT NULL,
  `callback_url` VARCHAR(255) NULL,
  `message` VARCHAR(255) NULL,
  `isv_id` BIGINT NULL,
  `isv_name` VARCHAR(255) NULL,
  `merchant_num` VARCHAR(255) NULL,
  `create_time` DATETIME NULL,
  `update_time` DATETIME NULL,
  `pay_channel_id` INT NULL,
  `debit_rate` VARCHAR(255) NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `mybank_union_line_number` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `inst_out_code` VARCHAR(255) NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `bank` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `sign_cj_pay_merchant` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `status` TINYINT NULL,
  `operation_manager_id` BIGINT NULL,
  `merchant_id` BIGINT NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `region` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `pid` BIGINT NULL,
  `code` VARCHAR(32) NULL,
  `name` VARCHAR(64) NULL,
  `level` INT NULL,
  PRIMARY KEY (`id`),
  KEY `idx_region_code` (`code`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `ali_region` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `code` INT NULL,
  `name` VARCHAR(64) NULL,
  `parent_code` INT NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `ali_category` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `value` VARCHAR(64) NULL,
  `name` VARCHAR(128) NULL,
  `parent_id` BIGINT NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `wx_pay_order` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_no` VARCHAR(64) NULL,
  `merchant_id` BIGINT NULL,
  `order_amount` DECIMAL(16,2) NULL,
  `refund_amount` DECIMAL(16,2) NULL,
  `discount_amount` DECIMAL(16,2) NULL,
  `real_pay_amount` DECIMAL(16,2) NULL,
  `paid_in_amount` DECIMAL(16,2) NULL,
  `earnings` DECIMAL(16,4) NULL,
  `sub_agent_earnings` DECIMAL(16,4) NULL,
  `status` TINYINT NULL,
  `type` TINYINT NULL,
  `pay_time` DATETIME NULL,
  `count_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `sign_la_cara` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT NULL,
  `status` TINYINT NULL,
  `la_cara_status` TINYINT NULL,
  `create_time` DATETIME NULL,
  `update_time` DATETIME NULL,
  `business_license` VARCHAR(255) NULL,
  `tax_registration` VARCHAR(255) NULL,
  `id_card` VARCHAR(255) NULL,
  `bank_card` VARCHAR(255) NULL,
  `store_front` VARCHAR(255) NULL,
  `store_checkstand` VARCHAR(255) NULL,
  `store_info` VARCHAR(255) NULL,
  `agreement_status` TINYINT NULL,
  `special_status` TINYINT NULL,
  `appid` VARCHAR(64) NULL,
  `mch_id` VARCHAR(64) NULL,
  `pay_channel_id` INT NULL,
  `greement` VARCHAR(255) NULL,
  `greement_oss` VARCHAR(255) NULL,
  `business_license_oss` VARCHAR(255) NULL,
  `tax_registration_oss` VARCHAR(255) NULL,
  `id_card_oss` VARCHAR(255) NULL,
  `bank_card_oss` VARCHAR(255) NULL,
  `store_front_oss` VARCHAR(255) NULL,
  `store_checkstand_oss` VARCHAR(255) NULL,
  `store_info_oss` VARCHAR(255) NULL,
  `special` VARCHAR(255) NULL,
  `special_oss` VARCHAR(255) NULL,
  `request_id` VARCHAR(64) NULL,
  `err_msg` VARCHAR(512) NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `wx_sub_mch_manage` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT NULL,
  `agent_id` BIGINT NULL,
  `manager_id` BIGINT NULL,
  `merchant_name` VARCHAR(128) NULL,
  `merchant_shortname` VARCHAR(64) NULL,
  `merchant_gbaddress` VARCHAR(32) NULL,
  `merchant_detailaddress` VARCHAR(255) NULL,
  `merchant_remark` VARCHAR(255) NULL,
  `recipient_wechatid` VARCHAR(64) NULL,
  `recipient_name` VARCHAR(64) NULL,
  `recipient_idcardno` VARCHAR(32) NULL,
  `contact` VARCHAR(64) NULL,
  `contact_phone` VARCHAR(32) NULL,
  `contact_email` VARCHAR(128) NULL,
  `business` VARCHAR(64) NULL,
  `service_phone` VARCHAR(32) NULL,
  `pay_channel_id` INT NULL,
  `status` TINYINT NULL,
  `sub_mch_id` VARCHAR(64) NULL,
  `wx_isv_id` BIGINT NULL,
  `err_msg` VARCHAR(512) NULL,
  `create_time` DATETIME NULL,
  `update_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `isv_fee_rate_setting` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `isv_id` BIGINT NULL,
  `pay_channel_id` BIGINT NULL,
  `pay_entry` INT NULL,
  `pay_type` INT NULL,
  `fee_rate` DECIMAL(10,4) NULL,
  `pay_fee_rate` DECIMAL(10,4) NULL,
  `commission_rate` DECIMAL(10,4) NULL,
  `new_fee_rate` DECIMAL(10,4) NULL,
  `new_pay_fee_rate` DECIMAL(10,4) NULL,
  `new_commission_rate` DECIMAL(10,4) NULL,
  `enable_setting` TINYINT NULL,
  `new_enable_setting` TINYINT NULL,
  `effective_time` DATETIME NULL,
  `create_time` DATETIME NULL,
  `update_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `config_ticketing` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `text` VARCHAR(255) NULL,
  `font_size` INT NULL,
  `font` VARCHAR(64) NULL,
  `icon` VARCHAR(255) NULL,
  `manager_id` BIGINT NULL,
  `create_time` DATETIME NULL,
  `update_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `pay_entry` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(32) NULL,
  `value` TINYINT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `pay_terminal` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(32) NULL,
  `value` TINYINT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `mbr_config` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT NULL,
  `card_name` VARCHAR(64) NULL,
  `card_colour` VARCHAR(32) NULL,
  `card_picture` VARCHAR(255) NULL,
  `card_cover_choice` INT NULL,
  `contact_number` VARCHAR(32) NULL,
  `card_privilege_explain` TEXT NULL,
  `card_use_notice` TEXT NULL,
  `gift_score` DECIMAL(12,2) NULL,
  `gift_mbr_coupon_id` BIGINT NULL,
  `subscribe_pn_gift_score` INT NULL,
  `card_consumer_grant_score` INT NULL,
  `stored_func` INT NULL,
  `custom_recharge` TINYINT NULL,
  `wx_sync_switch` INT NULL,
  `create_time` DATETIME NULL,
  `update_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `level_configure` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `level` INT NULL,
  `level_name` VARCHAR(32) NULL,
  `prorata` DECIMAL(10,4) NULL,
  `merchant_num` INT NULL,
  `trade_amount` DECIMAL(16,2) NULL,
  `description` VARCHAR(255) NULL,
  `update_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `pay_status` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(32) NULL,
  `value` TINYINT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `schedule_job_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `job_id` BIGINT NULL,
  `bean_name` VARCHAR(128) NULL,
  `method_name` VARCHAR(128) NULL,
  `params` VARCHAR(512) NULL,
  `status` INT NULL,
  `error` TEXT NULL,
  `times` BIGINT NULL,
  `create_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `product` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(64) NULL,
  `code` VARCHAR(32) NULL,
  `status` TINYINT NULL,
  `create_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `pay_channel` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(64) NULL,
  `code` VARCHAR(32) NULL,
  `status` TINYINT NULL,
  `create_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- daily order figures of one merchant per pay entry (type) and terminal; the order statistics and queries sum these rows
CREATE TABLE IF NOT EXISTS `agent_prorata_price` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT NULL,
  `agent_id` BIGINT NULL,
  `type` TINYINT NULL,
  `terminal` TINYINT NULL,
  `count` INT NULL,
  `price` DECIMAL(16,2) NULL,
  `refund_count` INT NULL,
  `refund_price` DECIMAL(16,2) NULL,
  `real_price` DECIMAL(16,2) NULL,
  `dis_count_price` DECIMAL(16,2) NULL,
  `merchant_discount` DECIMAL(16,2) NULL,
  `other_discount` DECIMAL(16,2) NULL,
  `paid_price` DECIMAL(16,2) NULL,
  `effective_count` INT NULL,
  `effective_amount` DECIMAL(16,2) NULL,
  `prorata` DECIMAL(16,4) NULL,
  `sub_prorata` DECIMAL(16,4) NULL,
  `facilitator_prorata` DECIMAL(16,4) NULL,
  `service_fee` DECIMAL(16,4) NULL,
  `count_time` DATE NULL,
  `update_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `pufa_merchant_pay_type` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT NULL,
  `xy_pay_type_id` BIGINT NULL,
  `api_code` VARCHAR(64) NULL,
  `status` TINYINT NULL,
  `bill_rate` DOUBLE NULL,
  `update_bill_rate` DOUBLE NULL,
  `rate_operation_time` DATETIME NULL,
  `create_time` DATETIME NULL,
  `update_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `wx_audit_msg` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `wx_pay_merchant_id` BIGINT NULL,
  `manager_id` BIGINT NULL,
  `message` VARCHAR(1024) NULL,
  `create_time` DATETIME NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
-- AutoMerchantRegion
-- merchant_region parent column (MerchantRegionDalMapper)
CREATE TABLE IF NOT EXISTS `merchant_region` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `fm_field_item_value` VARCHAR(255),
  `name` VARCHAR(255),
  `value` VARCHAR(255),
  `level` INT,
  `p_id` BIGINT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- AutoAuthorizationMerchantRecord
CREATE TABLE IF NOT EXISTS `authorization_merchant_record` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT,
  `agent_id` BIGINT,
  `manager_id` BIGINT,
  `sub_mch_id` VARCHAR(255),
  `create_time` DATETIME,
  `update_time` DATETIME,
  `ali_user_id` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- commission_statistics (FacilitatorCommissionDalMapper, AgentCommissionDalMapper, SubAgentCommissionDalMapper)
CREATE TABLE IF NOT EXISTS `commission_statistics` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `count_time` DATETIME,
  `agent_id` BIGINT,
  `agent_name` VARCHAR(255),
  `sub_agent_id` BIGINT,
  `merchant_id` BIGINT,
  `merchant_name` VARCHAR(255),
  `manager_id` BIGINT,
  `pay_channel_id` BIGINT,
  `pay_channel_name` VARCHAR(255),
  `real_order_amount` DECIMAL(18,4),
  `refund_price` DECIMAL(18,4),
  `real_amount` DECIMAL(18,4),
  `commission` DECIMAL(18,4),
  `bonus` DECIMAL(18,4),
  `sub_bonus` DECIMAL(18,4),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- agent_client_token (AgentClientTokenComMapper)
CREATE TABLE IF NOT EXISTS `agent_client_token` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `mac_code` VARCHAR(255),
  `merchant_user_id` BIGINT,
  `token` VARCHAR(255),
  `cid` VARCHAR(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- merchant_role (AgentMerchantRoleRepository, MerchantRoleDalMapper)
-- InMerchantRole
CREATE TABLE IF NOT EXISTS `merchant_role` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(255),
  `code` VARCHAR(255),
  `create_time` DATETIME,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- merchant_component (MerchantComponentRepository, MerchantComponentDalMapper, MerchantRoleDalMapper)
-- InMerchantComponent
CREATE TABLE IF NOT EXISTS `merchant_component` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(255),
  `code` VARCHAR(255),
  `description` VARCHAR(255),
  `url` VARCHAR(255),
  `state` VARCHAR(255),
  `is_index` TINYINT,
  `menu_sort` INT,
  `plat` TINYINT,
  `product_id` BIGINT,
  `parent_id` BIGINT,
  `type` VARCHAR(255),
  `create_time` DATETIME,
  `update_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- merchant_fee_rate_setting (MerchantFeeRateSettingRepository, MerchantFeeRateDalMapper)
-- InMerchantFeeRateSetting
CREATE TABLE IF NOT EXISTS `merchant_fee_rate_setting` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT,
  `pay_channel_id` BIGINT,
  `pay_entry` TINYINT,
  `pay_type` TINYINT,
  `fee_rate` DECIMAL(18,4),
  `pay_fee_rate` DECIMAL(18,4),
  `commission_rate` DECIMAL(18,4),
  `new_fee_rate` DECIMAL(18,4),
  `new_pay_fee_rate` DECIMAL(18,4),
  `new_commission_rate` DECIMAL(18,4),
  `enable_setting` TINYINT,
  `new_enable_setting` TINYINT,
  `effective_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- fee_rate_setting_log (FeeRateSettingLogRepository)
-- InFeeRateSettingLog
CREATE TABLE IF NOT EXISTS `fee_rate_setting_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `isv_id` BIGINT,
  `merchant_id` BIGINT,
  `pay_channel_id` BIGINT,
  `pay_entry` TINYINT,
  `pay_type` TINYINT,
  `fee_rate` DECIMAL(18,4),
  `pay_fee_rate` DECIMAL(18,4),
  `commission_rate` DECIMAL(18,4),
  `enable_setting` TINYINT,
  `effective_time` DATETIME,
  `create_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- prorata_settlement (ProrataSettlementRepository, ProrataSettlementDalDomainMapper)
-- InProrataSettlement
CREATE TABLE IF NOT EXISTS `prorata_settlement` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT,
  `agent_id` BIGINT,
  `sub_agent_id` BIGINT,
  `pay_prorata` DECIMAL(18,4),
  `year_month` INT,
  `create_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- prorata_statements (ProrataStatementsRepository, ProrataStatementsDalDomainMapper, ProrataAmountDalMapper)
-- InProrataStatements
CREATE TABLE IF NOT EXISTS `prorata_statements` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `merchant_id` BIGINT,
  `agent_id` BIGINT,
  `manager_id` BIGINT,
  `transaction_number` INT,
  `total_amount` DECIMAL(18,4),
  `prorata_amount` DECIMAL(18,4),
  `year_month` INT,
  `type` INT,
  `create_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- prorata_sync_log (ProrataSyncLogRepository)
-- InProrataSyncLog
CREATE TABLE IF NOT EXISTS `prorata_sync_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `year_month` INT,
  `merchant_id` BIGINT,
  `sub_mch_id` VARCHAR(255),
  `ali_user_id` VARCHAR(255),
  `message` VARCHAR(1024),
  `create_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- prorata_amount_statistic (ProrataAmountStatisticRepository, ProrataAmountStatisticDalDomainMapper, ProrataAmountDalMapper)
-- InProrataAmountStatistic
CREATE TABLE IF NOT EXISTS `prorata_amount_statistic` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(255),
  `merchant_id` BIGINT,
  `manager_id` BIGINT,
  `agent_id` BIGINT,
  `p_agent_id` BIGINT,
  `p_manager_id` BIGINT,
  `p_prorata` DECIMAL(18,4),
  `p_prorata_amount` DECIMAL(18,4),
  `real_prorata_amount` DECIMAL(18,4),
  `prorata_amount` DECIMAL(18,4),
  `transaction_number` INT,
  `total_amount` DECIMAL(18,4),
  `year_month` INT,
  `type` INT,
  `create_time` DATETIME,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- The roles that the code names by id and code (Position: the positions of managers, the roles an audit gives new users)
INSERT IGNORE INTO `agent_role` (`id`, `code`, `name`) VALUES
  (1, '0001', '高级业务员'),
  (2, '0002', '普通员工'),
  (3, '0003', '运营商高级业务员'),
  (4, '0004', '运营商普通员工'),
  (5, '0005', '渠道商高级业务员'),
  (6, '0006', '渠道商普通员工'),
  (11, '0011', '运营商审核员业务员');
