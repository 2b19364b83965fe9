/*
 * Base for controllers that gives typed access to session attributes holding the logged-in user,
 * that user's menu and button components, and a login flag, plus an Excel export helper. The
 * getters cast whatever is stored under the key constants. getManagerId and getAgentId dereference
 * the stored user, so they throw NullPointerException when no user is in the session.
 * downloadExcel runs the caller's query with paging forced to the first EXPORT_SIZE rows and
 * writes the resulting workbook to the response as an attachment.
 */
package com.brivitra.agent.base.web.controller;

import com.brivitra.agent.common.utils.excel.ExcelHeader;
import com.brivitra.agent.common.utils.excel.ExcelUtils;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.request.PageRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.function.Function;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.poi.ss.usermodel.Workbook;
import org.csource.common.MyException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseController {
    private static final Logger logger = LoggerFactory.getLogger(BaseController.class);

    public static final String SESSION_USER = "session.user";

    /** 用户菜单+按钮资源 */
    public static final String SESSION_USER_COMPONENTS = "session.user.components";

    public static final String SESSION_CODE = "session.code";

    public static final String LOGIN_FLAG = "session.login_flag";

    /** 每页导出的最大数量*/
    protected static final int EXPORT_SIZE = 50000;


    protected Long getManagerId(HttpSession session) {
        return ((UserLoginInfoResponse)session.getAttribute(SESSION_USER)).getId();
    }

    protected Long getAgentId(HttpSession session) {
        return ((UserLoginInfoResponse)session.getAttribute(SESSION_USER)).getAgentId();
    }

    protected UserLoginInfoResponse getUser(HttpSession session) {
        return ((UserLoginInfoResponse)session.getAttribute(SESSION_USER));
    }

    protected void setUser(HttpSession session, UserLoginInfoResponse user) {
        session.setAttribute(SESSION_USER, user);
    }

    protected List<UserComponentDTO> getComponents(HttpSession session) {
        // Unchecked cast; returns null when setComponents was never called for this session.
        return ((List<UserComponentDTO>)session.getAttribute(SESSION_USER_COMPONENTS));
    }

    protected void setComponents(HttpSession session, List<UserComponentDTO> components) {
        session.setAttribute(SESSION_USER_COMPONENTS, components);
    }

    protected void setLoginFlag(HttpSession session, String loginFlag) {
        session.setAttribute(LOGIN_FLAG, loginFlag);
    }

    protected String getLoginFlag(HttpSession session) {
        return (String) session.getAttribute(LOGIN_FLAG);
    }

    @Deprecated
    public String exceptionHandle(Exception e){
        logger.error("",e);
        String msg = "未知错误";
        if (e instanceof  MyException) {
            msg = e.getMessage();
            logger.trace(">>-抛出的异常->>" + e.getMessage());
        } else if (e instanceof IOException) {
            msg = "数据异常";
            logger.trace(">>-I/O的异常->>" + e.getMessage());
        } else {
            logger.trace(">>-未知的异常->>" + e.getMessage());
        }
        return msg;
    }


    /**
     * 列表数据导出
     * @param param 查询条件封装数据
     * @param dataListFunc 查询导出数据的方法回调
     * @param excelHeader 导出数据的表头信息
     * @param resp 响应信息
     * @param fileName 导出的数据文件名称
     */
    @SuppressWarnings("unchecked")
    protected <Q extends PageRequest> void downloadExcel(Q param, Function<Q, ? extends List<?>> dataListFunc, ExcelHeader excelHeader, HttpServletResponse resp, String fileName) throws Exception {
        //修改查询条数，开启导出功能
        Page page = param.getPage();
        // The page is changed in place. Its size becomes EXPORT_SIZE and its number 1, so one export
        // holds the first 50000 rows, whichever page the list shows.
        page.setEveryPageCount(EXPORT_SIZE);
        page.setPageNO(1);
        param.setPage(page);
        List<Object> dataList = (List<Object>) dataListFunc.apply(param);  //查询导出的数据列表
        // With no rows, nothing is written: no headers and no file, so the client gets an empty
        // response.
        if(dataList==null || dataList.size() == 0) return;
        Workbook workbook = ExcelUtils.export(excelHeader, dataList);	//根据表头信息和数据生成workbook实例
        // The UTF-8 bytes of the name are reread as ISO-8859-1, so the header carries the raw
        // UTF-8 bytes of non-ASCII names. ".xlsx" is appended, so callers pass the name without an
        // extension.
        resp.addHeader("Content-Disposition", "attachment; filename="+new String(fileName.getBytes("UTF-8"),"iso-8859-1")+".xlsx");
        resp.addHeader("Content-Type","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // Headers are added before the body is written, so they go out with the response.
        OutputStream out = resp.getOutputStream();
        workbook.write(out);
    }


}
