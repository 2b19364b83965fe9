/*
 * Holds fixed user-facing message strings for login, captcha, permission, versioning and
 * record-maintenance outcomes. ATTEMPT_LIMIT is a String.format pattern with two %s slots, so
 * String.format(ATTEMPT_LIMIT, USERNAME_OR_PASSWORD_ERROR, 2) yields 用户名或密码错误,您还可以尝试2次.
 * LOCKED_ERROR states its 30-minute wait as literal text that is not derived from any constant, so
 * the text must be edited by hand if that wait changes. The values are plain strings compared or
 * shown as they are, and none carries a code or a parameter apart from ATTEMPT_LIMIT.
 */
package com.brivitra.agent.common;

/**
 * 提示信息常量
 */
public class MsgConstant {

    /**
     * 请求成功
     */
    public static final String SUCCESS = "success";

    /** 用户名或密码错误 */
    public static final String USERNAME_OR_PASSWORD_ERROR = "用户名或密码错误";

    /** 验证码错误 */
    public static final String KCAPTCHA_ERROR = "您输入的验证码有误";

    /** 验证码已过期 */
    public static final String KCAPTCHA_INVALID = "验证码已过期";

    /** 尝试次数限制 */
    public static final String ATTEMPT_LIMIT = "%s,您还可以尝试%s次";

    /** 该账号已锁定 */
    public static final String LOCKED_ERROR = "账号已锁定，请过30分钟后登录";
    
    /** 系统内部错误 */
    public static final String SYSTEM_INNER_ERROR = "系统内部错误";
    
    /** 唯一约束异常 */
    public static final String DUPLICATE_KEY_EXCEPTION = "唯一约束异常";
    
    /** 数据库访问异常 */
    public static final String DATA_ACCESS_EXCEPTION = "数据库访问异常";
    
    /** 消息转换异常 */
    public static final String MESSAGE_CONVERT_EXCEPTION = "消息转换异常";

    /** 未登录错误 */
    public static final String NO_LOGIN = "未登录";

    /** APP版本低于当前版本 */
    public static final String VERSION_ERROR = "当前版本过低，请升级至最新版本";

    /** 信息不存在 */
    public static final String INFO_DOES_NOT_EXIST = "信息不存在";

    /** 无权限 */
    public static final String NO_PERMISSION = "没有权限";

    /** 未知的scope */
    public static final String UNKNOWN_SCOPE = "未知的scope";

    /** 未知错误 */
    public static final String UNKNOWN_ERROR = "未知错误";

    /**
     * 名称已存在
     */
    public static final String NAME_IS_EXISTS = "名称已存在";

    /**
     * 手机号码已存在
     */
    public static final String PHONE_IS_EXISTS = "手机号码已存在";

    /**
     * 该帐号无权限登录
     */
    public static final String NO_PERMISSION_LOGIN = "该帐号无权限登录";

    /**验证码问题*/
    public static final String  CATPCHA_CHECK= "请进行验证";

    /**
     * 非法操作提示信息
     */
    public static final String INDUSTRY_CAN_NOT_DELETE = "行业商户暂不支持删除";
    /**
     * A second message under the preceding comment, naming the other merchant kind whose deletion
     * is refused.
     */
    public static final String SIGN_MERCHANT_CAN_NOT_DELETE = "进件商户暂不支持删除";

    /**
     * 用户不存在
     */
    public static final String NO_USER = "用户不存在";
    /**
     * 用户名重复
     */
    public static final String DIRTY_DATA = "用户名重复，可能存在脏数据";

    /**
     * 重置密码失败
     */
    public static final String RESET_PASSWORD_FAILURE = "密码重置失败";

    /**
     * 访问路径不存在
     */
    public static final String ACCESS_PATH_DOES_NOT_EXIST = "访问路径不存在";

    /**
     * 新版APP暂不支持服务商登录
     */
    public static final String CAN_NOT_SUPPORT_SR = "新版APP暂不支持服务商登录";

    /**
     * 运营商不存在
     */
    public static final String AGENT_NOT_EXISTS = "运营商不存在";

    /**
     * 渠道商不存在
     */
    public static final String SUB_AGENT_NOT_EXISTS = "渠道商不存在";

    /**
     * 运营商或渠道商不存在
     */
    public static final String AGENT_OR_SUB_AGENT_NOT_EXISTS = "运营商或渠道商不存在";

    /**
     * 商户不存在
     */
    public static final String MERCHANT_NOT_EXISTS = "商户不存在";

    /**
     * 运营商名称或联系人手机已存在
     */
    public static final String AGENT_PHONE_ALREADY_EXISTS = "运营商名称或联系人手机已存在";

    /**
     * 渠道商名称或联系人手机已存在
     */
    public static final String SUB_AGENT_PHONE_ALREADY_EXISTS = "渠道商名称或联系人手机已存在";

    /**
     * 当前状态不可以修改
     */
    public static final String THE_CURRENT_STATUS_CAN_NOT_BE_MODIFIED = "当前状态不可以修改";

    /**
     * 当前状态不可以删除
     */
    public static final String THE_CURRENT_STATUS_CAN_NOT_BE_DELETED = "当前状态不可以删除";

    /**
     * 对应业务员不存在
     */
    public static final String THE_CLERK_DOES_NOT_EXIST = "对应业务员不存在";

    /**
     * 无权限修改
     */
    public static final String NO_PERMISSION_TO_MODIFY = "无权限修改";
}
