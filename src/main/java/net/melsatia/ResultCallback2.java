/*
 * onFailure and onCancelled default to no-ops, so only onSuccess must be written.
 */
package net.melsatia;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResultCallback2<T> {

    public void onFailure(T t) {
    }

    public abstract void onSuccess(T t);

    public void onCancelled() {
    }

    public Type getGenericName() {
        //获取当前new的对象的泛型的父类类型
        Class<? extends ResultCallback2> subclass = getClass();
        Type modelType = subclass.getGenericSuperclass();

        // The cast needs the direct superclass to be a parameterized ResultCallback2, as in new
        // ResultCallback2<User>() {}, which yields User; a raw or deeper subclass fails here.
        ParameterizedType p = (ParameterizedType) modelType;
        //第一个（索引为0）泛型参数的实际类型
        return p.getActualTypeArguments()[0];
    }
}
