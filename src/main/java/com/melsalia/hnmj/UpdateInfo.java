/*
 * Plain holder for update information: a description, URL and version number behind getters and
 * setters, plus public fields for a new-app description, URL and a shownewapp int.
 */
package com.melsalia.hnmj;

public class UpdateInfo {
	private String description;
	private String url;
	private int version;

	public String newapp_description;
	public String newapp_url;
	public int  shownewapp;
	
	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}

	public int getVersion() {
		return version;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
