/*
 * Builds a tree from a flat list by reflection, reading fields named level, id, pid and children
 * on each element. Elements are first bucketed by level 1 to depth, then each node's children list
 * gets the next level's elements whose pid equals its id, level by level down to depth. The
 * returned list holds the level-1 elements, and the same objects are linked into each other's
 * children lists.
 */
package com.brivitra.agent.common.utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.reflect.FieldUtils;

/**
 * 父子数据格式结构转换
 */
public class ParentChildUtils {

    public static <T> List<T> convert(List<T> list,int depth){
        List<List<T>> list_list = new ArrayList<>(depth);
       try {
           for (int i = 0; depth > i; i++) {
               // Initial capacity doubles per level, 16, 32, 64, as a sizing hint only.
               List<T> tmpList = new ArrayList<>(16<<i);
               list_list.add(i,tmpList);
               for (T t:list) {
                   // Elements whose level lies outside 1 to depth fall into no bucket and so are
                   // left out of the tree.
                   Integer level = (Integer) FieldUtils.readField(t,"level",true);
                   if((i+1)==level){
                       tmpList.add(t);
                   }
               }
           }
       } catch (IllegalAccessException e) {
           e.printStackTrace();
       }
       setChidrenList(list_list,list_list.get(0),1,depth);
       return list_list.get(0);
    }

    private static <T> void setChidrenList(List<List<T>> totalList, List<T> currentList, int currentDepth,int depth) {
        if(depth>currentDepth){
            List<T> subList;
            for (T obj: currentList) {
                subList = findSubListAndSet(obj,totalList.get(currentDepth));
                if(subList==null||subList.isEmpty()){
                    continue;
                }
                if(depth>(currentDepth+1)) {
                    setChidrenList(totalList, subList, (currentDepth + 1),depth);
                }
            }
        }
    }

    public static <T> List<T> findSubListAndSet(T pobj, List<T> list){
        List<T> subList=null;
        try {
            // When the field is null a new list is created and stored, so after this call every
            // visited node has a non-null children list, even with no children.
            subList = (List<T>)FieldUtils.readField(pobj,"children",true);
            if(subList==null) {
                subList = new ArrayList<>(16);
                FieldUtils.writeField(pobj, "children", subList, true);
            }
            Long id = (Long)FieldUtils.readField(pobj,"id",true);
             for (T t:list) {
                 Long pid =(Long) FieldUtils.readField(t,"pid",true);
                 if(id.equals(pid)){
                     subList.add(t);
                 }
             }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return subList;
    }

    public static void main(String[] args) {
        System.out.println(2<<1);
    }
}
