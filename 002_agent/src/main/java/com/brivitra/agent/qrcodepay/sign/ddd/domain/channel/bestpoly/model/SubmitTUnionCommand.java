/*
 * Holds one merchant onboarding submission as a mutable bean whose fields are checked by Bean
 * Validation annotations before use. Every constraint sits in the Default group, either explicitly
 * or by leaving the group out, so one validation call with no groups checks them all at once.
 * Required fields use @NotEmpty or @NotNull, size limits use @Length, and character rules use
 * @Pattern. Fields with no annotation, such as the store interior photo, signing date, timestamps
 * and status flags, accept any value including null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.groups.Default;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

@Data
public class SubmitTUnionCommand {

    //当前第几步
    @Range(min = 10, max = 42, message = "进件步骤参数异常")
    private Integer step;
    private Long id;
    //商户id
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
    //商户名称
    @NotEmpty(message = "商户名称不能为空", groups = Default.class)
    @Length(min = 1, max = 100, message = "商户名称长度不合法", groups = Default.class)
    @Pattern(regexp = "^[a-zA-Z0-9\\u4e00-\\u9fa5\\(\\)（）]+$", message = "商户名称不合法", groups = Default.class)
    private String merchantName;
    //商户简称 , 支持字母/汉字/数字,不支持全数字
    @NotEmpty(message = "商户简称不能为空", groups = Default.class)
    @Length(min = 1, max = 40, message = "商户简称长度不合法", groups = Default.class)
    @Pattern(regexp = "^(?![0-9]*$)[a-zA-Z0-9\\u4e00-\\u9fa5]+$", message = "商户简称不合法", groups = Default.class)
    private String shortName;
    //所在省
    @NotEmpty(message = "所在省不能为空", groups = Default.class)
    private String province;
    //所在市
    @NotEmpty(message = "所在市不能为空", groups = Default.class)
    private String city;
    //客服电话
    @NotEmpty(message = "客服电话不能为空", groups = Default.class)
    @Length(min = 1, max = 32, message = "客服电话长度不合法", groups = Default.class)
    private String servicePhone;
    //所属行业
    @NotEmpty(message = "所属行业不能为空", groups = Default.class)
    private String mccId;
    //商户性质
    @NotEmpty(message = "商户性质不能为空", groups = Default.class)
    private String comProperty;
    //营业执照名称
    @Length(min = 1, max = 64, message = "营业执照名称长度不合法", groups = Default.class)
    private String corpBusName;
    //统一社会信用代码
    @Length(min = 1, max = 32, message = "统一社会信用代码证长度不合法", groups = Default.class)
    private String creditCode;
    //社会信用代码证有效期
    @Length(min = 1, max = 32, message = "社会信用代码证有效期长度不合法", groups = Default.class)
    private String creditCodeExpire;
    //法人姓名
    @NotEmpty(message = "法人姓名不能为空", groups = Default.class)
    @Length(min = 1, max = 20, message = "法人姓名长度不合法", groups = Default.class)
    private String legal;
    //法人代表证件类型
    @NotEmpty(message = "法人代表证件类型不能为空", groups = Default.class)
    @Length(min = 1, max = 2, message = "法人代表证件类型长度不合法", groups = Default.class)
    private String legalIdType;
    //法人代表证件号
    @NotEmpty(message = "法人代表证件号不能为空", groups = Default.class)
    @Length(min = 1, max = 50, message = "法人代表证件号长度不合法", groups = Default.class)
    private String legalIdNo;
    //法人身份证有效期
    @NotEmpty(message = "法人身份证有效期不能为空", groups = Default.class)
    @Length(min = 1, max = 10, message = "法人身份证有效期长度不合法", groups = Default.class)
    private String legalIdExpire;
    //注册地址
    @NotEmpty(message = "注册地址不能为空", groups = Default.class)
    @Length(min = 1, max = 200, message = "注册地址长度不合法", groups = Default.class)
    private String address;
    //商户负责人
    @NotEmpty(message = "商户负责人不能为空", groups = Default.class)
    @Length(min = 1, max = 32, message = "商户负责人长度不合法", groups = Default.class)
    private String contactPerson;
    //商户负责人电话
    @NotEmpty(message = "商户负责人电话不能为为空", groups = Default.class)
    @Length(min = 1, max = 32, message = "商户负责人电话长度不合法", groups = Default.class)
    private String contactPhone;
    //结算方式
    @NotNull(message = "结算方式不能为空", groups = Default.class)
    private String clearMode;
    //账户号
    @NotEmpty(message = "账户号不能为空", groups = Default.class)
    @Length(min = 1, max = 32, message = "账户号长度不合法", groups = Default.class)
    private String acctId;
    //账户名
    @NotEmpty(message = "账户名不能为空", groups = Default.class)
    @Length(min = 1, max = 80, message = "账户名长度不合法", groups = Default.class)
    private String acctName;
    //账户类型
    @NotNull(message = "账户类型不能为空", groups = Default.class)
    private String acctType;
    //卡折类型
    @NotEmpty(message = "卡折类型不能为空", groups = Default.class)
    @Length(min = 1, max = 2, message = "卡折类型长度不合法", groups = Default.class)
    private String acctTp;
    //所属银行
    @NotEmpty(message = "所属银行不能为空", groups = Default.class)
    @Length(min = 1, max = 8, message = "所属银行长度不合法", groups = Default.class)
    private String bankCode;
    //支付行号
    @NotEmpty(message = "支付行号不能为空", groups = Default.class)
    @Length(min = 1, max = 30, message = "支付行号长度不合法", groups = Default.class)
    private String cnaPsNo;
    //营业执照照片
    @Length(min = 1, max = 160, message = "营业执照照片长度不合法", groups = Default.class)
    private String corpBusPic;
    //法人身份证正面照片
    @NotEmpty(message = "法人身份证正面照片不能为空", groups = Default.class)
    @Length(min = 1, max = 160, message = "法人身份证正面照片长度不合法", groups = Default.class)
    private String legalIdPicFront;
    //法人身份证反面照片
    @NotEmpty(message = "法人身份证反面照片不能为空", groups = Default.class)
    @Length(min = 1, max = 160, message = "法人身份证反面照片长度不合法", groups = Default.class)
    private String legalIdPicBack;
    //手持照片
    @NotEmpty(message = "手持照片不能为空", groups = Default.class)
    @Length(min = 1, max = 160, message = "手持照片长度不合法", groups = Default.class)
    private String legalPic;
    //商户门头照片
    @NotEmpty(message = "商户门头照片不能为空", groups = Default.class)
    @Length(min = 1, max = 160, message = "商户门头照片长度不合法", groups = Default.class)
    private String storePic;
    //商户内部照片
    private String storeInnerPic;
    //经营场所证明文件
    @Length(min = 1, max = 160, message = "经营场所证明文件长度不合法", groups = Default.class)
    private String bizPlacePic;
    //其他审核材料
    @Length(min = 1, max = 160, message = "其他审核材料长度不合法", groups = Default.class)
    private String otherFile;
    //费率
    @NotEmpty(message = "费率不能为空", groups = Default.class)
    @Length(min = 1, max = 10, message = "费率长度不合法", groups = Default.class)
    private String feeRate;
    //签约时间
    private String contractDate;
    //N    结算人身份证号
    @Length(min = 1, max = 18, message = "结算人身份证号长度不合法", groups = Default.class)
    private String settIdNo;
    //N    对公账户信息
    @Length(min = 1, max = 200, message = "对公账户信息长度不合法", groups = Default.class)
    private String pubAcctInfo;
    //N    是否三证合一
    @Length(min = 1, max = 1, message = "是否三证合一长度不合法", groups = Default.class)
    private String thrCertFlag;
    //N    组织机构代码证号
    @Length(min = 1, max = 64, message = "组织机构代码证号长度不合法", groups = Default.class)
    private String organCode;
    //N    组织机构代码证有效期
    @Length(min = 1, max = 12, message = "组织机构代码证有效期长度不合法", groups = Default.class)
    private String organExpire;
    //N    所属父客户
    @Length(min = 1, max = 15, message = "所属父客户长度不合法", groups = Default.class)
    private String addFaCusId;
    //N    法人手机号
    @Length(min = 1, max = 32, message = "法人手机号长度不合法", groups = Default.class)
    private String legalPhone;
    //电子签约状态
    private Integer signStatus;
    //N 更新时间
    private Date updateTime;
    //N 创建时间
    private Date createTime;
    //N 开通标识
    private Integer cloudOpen;

}
