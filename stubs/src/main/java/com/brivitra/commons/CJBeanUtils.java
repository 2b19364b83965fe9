package com.brivitra.commons;

import java.util.List;
import java.util.function.BiConsumer;

/** Stand-in for the maker's commons library class CJBeanUtils: copies each element into a new instance of the given class, then calls the callback. */
public class CJBeanUtils {

    public static <E, T> List<T> convertCollection(List<E> list, Class<T> clazz, BiConsumer<? super E, ? super T> callback) {
        return com.brivitra.agent.base.web.common.BeanUtils.convertCollection(list, clazz, callback);
    }
}
