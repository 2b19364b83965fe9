/*
 * Shallow-copies matching bean properties with Spring's BeanUtils, either into one existing target
 * or into a new list of fresh instances. An optional callback then fills in what a plain property
 * copy cannot.
 */
package com.brivitra.agent.base.web.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class BeanUtils {

    public static <E, T> List<T> convertCollection(List<E> objList, Class<T> clazz) {
        return convertCollection(objList, clazz, null);
    }


    /**
     * Each element gets a new T from clazz's no-arg constructor and a property copy, and then
     * callback(source, instance) runs. The result keeps the source order. A null or empty input
     * gives a new empty ArrayList, never null.
     */
    public static <E, T> List<T> convertCollection(List<E> objList, Class<T> clazz,
            BiConsumer<? super E, ? super T> callback) {
        if (CollectionUtils.isEmpty(objList)) {
            return new ArrayList<>();
        }
        return objList.stream().map(obj -> {
            T instance = org.springframework.beans.BeanUtils.instantiate(clazz);
            org.springframework.beans.BeanUtils.copyProperties(obj, instance);
            if (callback != null) {
                callback.accept(obj, instance);
            }
            return instance;
        }).collect(Collectors.toList());
    }

    public static <T, U> void convertBean(T source, U target) {
        convertBean(source, target, null);
    }

    /**
     * A null source or target makes this a silent no-op. The callback runs after the copy, so it
     * can overwrite copied values.
     */
    public static <T, U> void convertBean(T source, U target, BiConsumer<T, U> callback) {
        if (source != null && target != null) {
            org.springframework.beans.BeanUtils.copyProperties(source, target);
            if (callback != null) {
                callback.accept(source, target);
            }
        }
    }

    /**
     * Properties named in ignoreProperties are left as they were on the target.
     */
    public static <T, U> void convertBean(T source, U target, BiConsumer<T, U> callback, String... ignoreProperties) {
        if (source != null && target != null) {
            org.springframework.beans.BeanUtils.copyProperties(source, target, ignoreProperties);
            if (callback != null) {
                callback.accept(source, target);
            }
        }
    }
}
