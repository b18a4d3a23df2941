/*
 * Turns URLs, Params objects or annotated data objects into RequestInfo records and runs each one
 * as a RequestTask, either on the calling thread or on a thread pool. The manager hands its
 * timeout, retry count, header map and multi-value map to every request it dispatches, so values
 * added through addHeader or putMultiParams apply to all later requests. Data objects are read by
 * reflection. @RequestAction on the first object picks the URL and method, and field annotations
 * decide which fields become parameters and under what names.
 */
package cn.domob.android.http;

import android.content.Context;
import android.text.TextUtils;

import cn.domob.android.http.annotation.Ignore;
import cn.domob.android.http.annotation.Inherit;
import cn.domob.android.http.annotation.ParamName;
import cn.domob.android.http.annotation.Required;
import cn.domob.android.http.annotation.RequestAction;
import cn.domob.android.util.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class RequestManager {

	/**
	 * Tagged with HttpConnector's simple name, so these messages share that tag; instance code
	 * logs through logger, which is tagged RequestManager.
	 */
	private static Logger LOG = new Logger(HttpConnector.class
			.getSimpleName());

	private Context context;
	/** 此列表中，包含数据类型（支持的参数类型，必须全部添加） */
	private List<Class<?>> paramTypes;
	/** 连接超时时间 */
	private int connectTimeout;
	/** 执行请求时的主题 */
	private ThreadPoolExecutor executor;
	private Logger logger;

	/** 添加同key的参数 */
	private Map<String, String[]> multiParams;
	private Map<String, String> headers;
	/** 重试次数 */
	private int retryCount = 0;

	public RequestManager(Context context) {
		super();
		this.context = context;
		paramTypes = new ArrayList<Class<?>>();
		// Primitive and wrapper types whose values become text through String.valueOf. String is
		// handled separately in collectParams, and a field of any other type is skipped.
		paramTypes.add(int.class);
		paramTypes.add(double.class);
		paramTypes.add(float.class);
		paramTypes.add(long.class);
		paramTypes.add(char.class);
		paramTypes.add(short.class);
		paramTypes.add(boolean.class);
		paramTypes.add(Integer.class);
		paramTypes.add(Double.class);
		paramTypes.add(Float.class);
		paramTypes.add(Long.class);
		paramTypes.add(Character.class);
		paramTypes.add(Short.class);
		paramTypes.add(Boolean.class);
		// Runs async requests; setExecutor can replace it.
		this.executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		multiParams = new HashMap<String, String[]>();
		headers = new HashMap<String, String>();
		logger = new Logger(RequestManager.class.getSimpleName());
	}

	private Params collectParams(Object dataObject, Class<?> dataClass,
			Params params) {
		// 判断是否为空，不为空添加参数对
		if (dataClass != null) {
			// 判断是否需要继承
			Inherit inherit = dataClass.getAnnotation(Inherit.class);
			// With @Inherit, the superclass's fields are collected first, recursively, so parent
			// parameters come before the class's own in Params. The walk stops at Object or after
			// a class without @Inherit.
			if (inherit != null) {
				// 父类参数转换
				Class<?> superClass = dataClass.getSuperclass();
				if (superClass != null && !superClass.equals(Object.class)) {
					collectParams(dataObject, superClass, params);
				}
			}
			// 遍历本类中的参数对，并判断是否实现注解
			for (Field field : dataClass.getDeclaredFields()) {
				field.setAccessible(true);
				// 跳过标注忽略的字段
				Ignore ignore = field.getAnnotation(Ignore.class);
				if (ignore != null) {
					continue;
				}
				Object value = null;
				try {
					// If reading fails, the value stays null and the field is treated as unset
					// below.
					value = field.get(dataObject);
				} catch (IllegalArgumentException e) {
					LOG.exception(e);
				} catch (IllegalAccessException e) {
					LOG.exception(e);
				}
				String stringValue = null;
				if (field.getType().equals(String.class)) {
					stringValue = (String) value;
				} else {
					if (paramTypes != null
							&& paramTypes.contains(field.getType())) {
						// String.valueOf turns a null wrapper into the text null, so an unset
						// Integer field is sent as null; only String fields can reach the required
						// check as null.
						stringValue = String.valueOf(value);
					} else {
						logger.error("parameters" + field.getName()
								+ "type is not supported,");
						// 不支持的类型跳过
						continue;
					}
				}
				// 判断是否为必选项
				Required required = field.getAnnotation(Required.class);
				// A @Required String field that is null is sent with an empty value, while a
				// non-required null String field is left out.
				if (required != null && stringValue == null) {
					logger.error(field.getName() + "must parameters is null");
					stringValue = "";
				}

				if (required != null || stringValue != null) {
					ParamName paramName = field.getAnnotation(ParamName.class);
					String newName = null;
					// @ParamName renames the parameter only when its value is non-empty; otherwise
					// the Java field name is used.
					if (paramName != null) {
						if (!TextUtils.isEmpty(paramName.value())) {
							newName = paramName.value();
						}
					}
					if (TextUtils.isEmpty(newName)) {
						newName = field.getName();
					}
					if (params != null) {
						params.add(newName, stringValue);
					}
				}
			}
		}

		return params;
	}

	private Params buildParams(Object[] dataObjects) {
		// 如果参数为null则直接返回null
		if (dataObjects != null && dataObjects.length > 0) {
			// 存放单次请求的所有参数
			Params params = new Params();
			for (int i = 0; i < dataObjects.length; i++) {
				// 用于获取多个注解
				Class<?> dataClass = dataObjects[i].getClass();
				// 再根据参数获取类属性
				params = collectParams(dataObjects[i], dataClass, params);
			}
			return params;
		}
		return null;
	}

	private Response dispatch(Params params, String url,
			ResponseListener listener, String method, boolean isSync,
			String body) {
		RequestInfo info = new RequestInfo();
		info.setBody(body);
		info.setUrl(url);
		info.setContext(context);
		info.setListener(listener);
		info.setMethod(method);
		info.setSync(isSync);
		info.setParams(params);
		info.setTimeout(connectTimeout);
		info.setRetryCount(retryCount);
		info.setMultiParams(multiParams);
		info.setHeaders(headers);
		RequestTask task = new RequestTask(info);
		// A sync request runs on the caller's thread and returns the task's Response. An async
		// request returns null, reports only through the listener, and is dropped without notice
		// when there is no running executor.
		if (info.isSync()) {
			return task.execute();
		} else {
			if (executor != null && !executor.isShutdown()) {
				executor.submit(task);
			}
		}
		return null;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public Response get(String url) {
		return dispatch(null, url, null, "GET", true, null);
	}

	public Response post(String url, Params params) {
		return dispatch(params, url, null, "POST", true, null);
	}

	/**
	 * 设置连接超时
	 */
	public void setConnectTimeout(int timeout) {
		connectTimeout = timeout;
	}

	public void request(ResponseListener listener, Object... dataObjects) {
		if (dataObjects != null && dataObjects.length > 0) {
			// Only the first object's class annotation chooses the URL and method, and without it
			// nothing is sent; when it is present, every object contributes parameters.
			RequestAction requestAction = dataObjects[0].getClass()
					.getAnnotation(RequestAction.class);
			if (requestAction != null) {
				if (requestAction.isGet()) {
					getWithArgs(requestAction.url(), listener, dataObjects);
				} else {
					postWithArgs(requestAction.url(), listener, dataObjects);
				}
			}
		} else {
			// With no data objects, an async GET is dispatched with a null URL.
			getAsync(null, listener);
		}
	}

	public void getWithParams(String url, Params params,
			ResponseListener listener) {
		dispatch(params, url, listener, "GET", false, null);
	}

	public void getAsync(String url, ResponseListener listener) {
		dispatch(null, url, listener, "GET", false, null);
	}

	public void getWithQuery(String url, ResponseListener listener, String query) {
		// The query travels as the body. With no params, HttpConnector appends it to the URL after
		// ? or &, so query a=1 on url h/p gives h/p?a=1.
		dispatch(null, url, listener, "GET", false, query);
	}

	public void getWithArgs(String url, ResponseListener listener,
			Object... dataObjects) {
		Params params = buildParams(dataObjects);
		getWithParams(url, params, listener);
	}

	/**
	 * 添加 请求头
	 */
	public void addHeader(String key, String value) {
		if (headers != null) {
			// Replaces any earlier value for the key; HttpConnector later skips entries whose key
			// or value is empty.
			headers.put(key, value);
		}
	}

	/**
	 * 添加同key的参数
	 */
	public void putMultiParams(String key, String... multiValue) {
		if (multiParams != null) {
			// New values for an existing key are appended after the stored ones, so stored {a}
			// plus b, c gives {a, b, c}. A null stored array is replaced by the new values, and a
			// null new array keeps the old ones. HttpConnector sends each value as a separate
			// request header.
			if (!multiParams.containsKey(key)) {
				multiParams.put(key, multiValue);
			} else {
				String[] oldValue = multiParams.get(key);
				if (oldValue != null) {
					if (multiValue != null) {
						String[] newValue = new String[multiValue.length
								+ oldValue.length];
						int i = 0;
						while (i < oldValue.length) {
							newValue[i] = oldValue[i];
							i++;
						}
						for (int j = 0; j < multiValue.length; j++) {
							newValue[i] = multiValue[j];
							i++;
						}
						oldValue = newValue;
					}
				} else {
					oldValue = multiValue;
				}
				multiParams.put(key, oldValue);
			}
		}
	}

	/**
	 * 设置请求连接池；同时 也为请求管理设置执行主题
	 */
	public void setExecutor(ThreadPoolExecutor executor) {
		// A null executor turns off async dispatch, because dispatch only submits to a non-null
		// executor that is not shut down.
		this.executor = executor;
	}

	/**
	 * 获得 最高重试次数
	 */
	public int getRetryCount() {
		return retryCount;
	}

	/**
	 * 设置 最高重试次数
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void postWithParams(String url, Params params,
			ResponseListener listener) {
		dispatch(params, url, listener, "POST", false, null);
	}

	public void postWithBody(String url, ResponseListener listener, String body) {
		dispatch(null, url, listener, "POST", false, body);
	}

	public void postWithArgs(String url, ResponseListener listener,
			Object... dataObjects) {
		Params params = buildParams(dataObjects);
		postWithParams(url, params, listener);
	}

	public Map<String, String[]> getMultiParams() {
		// Returns the field's own map, so changes made through it reach later requests.
		return multiParams;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}
}
