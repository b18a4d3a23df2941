/*
 * Ordered name/value list that toQueryString joins into one query or form string; in the tests
 * such parameters follow an existing query, as in v=2&uid=u%201.
 */
package cn.domob.android.http;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求参数对，按添加顺序保存；同名参数可添加多次
 */
public class Params {

	private List<String[]> pairs = new ArrayList<String[]>();

	public void add(String name, String value) {
		pairs.add(new String[] { name, value });
	}

	/**
	 * name=value pairs joined by '&', each name and value URL-encoded as UTF-8. Empty when
	 * nothing was added.
	 */
	public String toQueryString() {
		StringBuilder query = new StringBuilder();
		for (String[] pair : pairs) {
			// The '&' goes only between pairs, so the string never starts or ends with one.
			if (query.length() > 0) {
				query.append('&');
			}
			// Uri.encode writes a space as %20, not '+', so "u 1" becomes u%201.
			query.append(Uri.encode(pair[0])).append('=')
					.append(Uri.encode(pair[1]));
		}
		return query.toString();
	}
}
