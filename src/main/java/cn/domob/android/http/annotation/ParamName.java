/*
 * Renames a field's request parameter: in the tests userId is sent as uid and count as n.
 */
package cn.domob.android.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数名，为空时使用字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParamName {
	String value();
}
