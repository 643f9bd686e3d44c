/*
 * Holds an update-check result in eight fields with plain getters and setters. Nothing is checked
 * or converted, so string fields stay null and numeric fields stay 0 until they are set.
 */
package com.zalrezo.pay.model.response;

public class UpdateVersionResult
{
	private String pver;
	/**
	 * A long, so sizes beyond the int range still fit.
	 */
	private long psize;
	private String pname;
	private String pcontent;
	private String purl;
	private String ptime;
	/** 是否强制更新，1 表示强制更新，0表示不需要强制更新 */
	private int pforce;
	private String pmd5;

	public String getPver()
	{
		return pver;
	}

	public void setPver(String pver)
	{
		this.pver = pver;
	}

	public long getPsize()
	{
		return psize;
	}

	public void setPsize(long psize)
	{
		this.psize = psize;
	}

	public String getPname()
	{
		return pname;
	}

	public void setPname(String pname)
	{
		this.pname = pname;
	}

	public String getPcontent()
	{
		return pcontent;
	}

	public void setPcontent(String pcontent)
	{
		this.pcontent = pcontent;
	}

	public String getPurl()
	{
		return purl;
	}

	public void setPurl(String purl)
	{
		this.purl = purl;
	}

	public String getPtime()
	{
		return ptime;
	}

	public void setPtime(String ptime)
	{
		this.ptime = ptime;
	}

	/**
	 * Returns 1 for a forced update and 0 otherwise. A value that was never set also reads 0,
	 * which is the same as not forced.
	 */
	public int getPforce()
	{
		return pforce;
	}

	public void setPforce(int pforce)
	{
		this.pforce = pforce;
	}

	public String getPmd5()
	{
		return pmd5;
	}

	public void setPmd5(String pmd5)
	{
		this.pmd5 = pmd5;
	}

}
