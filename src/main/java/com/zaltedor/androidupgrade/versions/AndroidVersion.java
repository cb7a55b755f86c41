/*
 * Holds the descriptive data for one Android release: display name, two drawable resource ids,
 * code name, release date text, description and three integer figures. Every field is set once in
 * the constructor and only read through getters, so an instance does not change after creation.
 */
package com.zaltedor.androidupgrade.versions;

public class AndroidVersion {
	private String versionName;
	private int imageResourceId;
	private int iconResourceId;
	private String codeName;
	private String releaseDate;
	private String descriptionText;
	private int cpu;
	private int ram;
	private int rom;
	
	/**
	 * mCpuFreq, mRam and mRom are stored as cpu, ram and rom in that order; no argument is
	 * checked.
	 */
	public AndroidVersion(String mVersionName, int mImageResourceId, int mIconResourceId, String mCodeName, String mReleaseDate, String mDescriptionText, int mCpuFreq, int mRam, int mRom) {
		versionName = mVersionName;
		imageResourceId = mImageResourceId;
		iconResourceId = mIconResourceId;
		codeName = mCodeName;
		releaseDate = mReleaseDate;
		descriptionText = mDescriptionText;
		
		cpu = mCpuFreq;
		ram = mRam;
		rom = mRom;
	}
	
	public String getVersionName(){
		return versionName;
	}
	
	public int getImageResourceId(){
		return imageResourceId;
	}
	
	public int getIconResourceId(){
		return iconResourceId;
	}
	
	public String getCodeName(){
		return codeName;
	}
	
	public String getReleaseDate(){
		return releaseDate;
	}
	
	public String getDescriptionText(){
		return descriptionText;
	}

	public int getCpu() {
		return cpu;
	}

	public int getRam() {
		return ram;
	}

	public int getRom() {
		return rom;
	}
}
