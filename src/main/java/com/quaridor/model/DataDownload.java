/*
 * Realm-stored record pairing an int ContentID with a URL string, read and written through plain
 * accessors.
 */
package com.quaridor.model;

import io.realm.RealmObject;

public class DataDownload extends RealmObject
{
	private int 	ContentID;
	private String  URL;

	/**
	 * Realm needs this public no-argument constructor to build instances.
	 */
	public DataDownload()
	{
	}

	public int getContentID()
	{
		return ContentID;
	}

	public void setContentID( int contentID )
	{
		ContentID = contentID;
	}

	public String getURL()
	{
		return URL;
	}

	public void setURL( String URL )
	{
		this.URL = URL;
	}
}
