/*
 * Turns a flat list of region nodes into a tree by reflection, so each node type needs Long id and
 * pid fields plus a List field named children. convert keeps the nodes whose named parent field
 * equals 1 as the top level. setChidrenList then descends level by level, and findSubListAndSet
 * fills each node's children from the whole flat list. Only top-level nodes are returned; deeper
 * nodes are reached through children.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.reflect.FieldUtils;

/**
 * 省市区树状工具类
 */
public class RegionChildUtils {
    /**
     * <P>功能说明: 转化为树形结构 </P>
     *
     * @param childNodes
     * List-T对象
     *
     * @param parentNodeFieldName
     * T对象中取得关联父对象字段的名称
     */
    public static  <T> List<T> convert(List<T> childNodes, final String parentNodeFieldName, int depth) {
        final List<T> tmpList = new ArrayList<>(1);
        // A one-element array, because the lambda may only assign into an effectively final
        // variable.
        final  Long[] pId = new Long[1];
        childNodes.forEach(childNode -> {
            try {
                pId[0] = (Long) FieldUtils.readField(childNode, parentNodeFieldName, true);
                // Only a parent equal to Long 1 marks a top-level node; a null parent or any other
                // number leaves the node out of the result.
                if (Objects.equals(1L, pId[0])) {
                    tmpList.add(childNode);
                }
            } catch (IllegalAccessException e) {
                // The read failure is printed and swallowed, so that node is skipped and
                // conversion continues.
                e.printStackTrace();
            }
        });
        int currentDepth = 1;
        // Builds the requested number of levels, e.g. province, city, district for a depth of 3.
        // Nodes at the last level get no children attached.
        setChidrenList(childNodes, tmpList, currentDepth, depth);
        return tmpList;
    }
    private static <T> void setChidrenList(List<T> totalList, List<T> currentList, int currentDepth, int depth){
        // For depth 3, level-1 nodes get children, recursion at level 2 fills level 3, and then 3
        // > 3 stops it; a depth of 1 attaches nothing.
        if (depth > currentDepth){
            currentList.forEach(t -> {
                List<T> children =findSubListAndSet(t, totalList);
                if (children == null || children.isEmpty()){
                    return;
                }
                if (depth > currentDepth + 1){
                    setChidrenList(totalList, children, currentDepth + 1, depth);
                }
            });
        }
    }
    public static <T> List<T> findSubListAndSet(T t, List<T> source) {
        List<T> list = null;
        try {
            // Children are appended to any list already present, so processing the same node twice
            // adds its matches twice.
            list = (List<T>) FieldUtils.readField(t, "children", true);
            if (list == null) {
                list = new ArrayList<>(16);
                FieldUtils.writeField(t, "children", list, true);
            }
            Long tid = (Long) FieldUtils.readField(t, "id", true);
            for (T tmp : source) {
                // Child matching always uses the field named pid, whatever parent field name
                // convert was given.
                Long sPid = (Long) FieldUtils.readField(tmp, "pid", true);
                if (tid.equals(sPid)) {
                    list.add(tmp);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return list;
    }
}
