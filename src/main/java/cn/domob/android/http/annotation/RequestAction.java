/*
 * Read at runtime from a parameter class; neither element has a default, so both must be given.
 */
package cn.domob.android.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求地址及请求方式，标注在参数类上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestAction {
	String url();

	boolean isGet();
}
